package album;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.ThLogger;
import model.AlbumSection;
import ora.lib.jalrivia.ui.models.ImageModel;
import utils.LocaleUtils;

/**
 * Groups the photo picker's images into sections by day (newest day first, each section titled
 * with its date), keeping the images' own order inside a section.
 */
public final class AlbumImageUtil {
    public static final ThLogger logger = new ThLogger("AlbumImageUtil");

    private AlbumImageUtil() {
    }

    /** Sections by day of the images (a List of ImageModel). */
    public static List process(List images) {
        return toSections(images);
    }

    public static ArrayList<AlbumSection> toSections(List images) {
        List<ImageModel> sorted = new ArrayList<>();
        for (Object o : images) {
            sorted.add((ImageModel) o);
        }
        Collections.sort(sorted, (a, b) -> Long.compare(b.getDateModified(), a.getDateModified()));
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getLocale());
        Map<String, AlbumSection> byDay = new LinkedHashMap<>();
        for (ImageModel image : sorted) {
            String day = format.format(new Date(image.getDateModified()));
            AlbumSection section = byDay.get(day);
            if (section == null) {
                section = new AlbumSection(day);
                byDay.put(day, section);
            }
            section.images.add(image);
        }
        logger.debug("Grouped " + sorted.size() + " images into " + byDay.size() + " sections");
        return new ArrayList<>(byDay.values());
    }
}
