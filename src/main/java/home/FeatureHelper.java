/*
 * Holds the context and numeric source id that the recommended-feature click listeners use to
 * start screens and tag analytics. It also offers two static helpers: a random sampler and a
 * mapping from source ids to analytics names.
 */
package home;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

import app.core.ThLogger;

public final class FeatureHelper {

    public static final ThLogger LOG = ThLogger.forClass(FeatureHelper.class);

    public final Context context;
    public final int sourceId;

    public FeatureHelper(Context context, int source, String uuid) {
        this.context = context;
        this.sourceId = source;
    }

    /**
     * Draws count distinct elements without replacement by removing each pick from items, so the
     * caller's list shrinks; e.g. count 2 of 5 returns 2 and leaves 3. If items has count or fewer
     * elements, all are returned in order and items is untouched.
     */
    public static ArrayList pickRandom(int count, ArrayList items) {
        ArrayList picked = new ArrayList<>();
        if (items.size() > count) {
            Random rnd = new Random();
            for (int i = 0; i < count; i++) {
                int index = rnd.nextInt(items.size());
                picked.add(items.get(index));
                items.remove(index);
            }
        } else {
            picked.addAll(items);
        }
        return picked;
    }

    /**
     * Ids 9 and 11 share "antivirus"; any unlisted id, including negative ones, maps to
     * "undefined_source".
     */
    public static String getSourceName(int sourceId) {
        switch (sourceId) {
            case 9:
            case 11:
                return "antivirus";
            case 10:
                return "empty_folder_cleaner";
            case 100:
                return "main_ui";
            case 7:
                return "similar_photos";
            case 4:
                return "notification_cleaner";
            case 1:
                return "junk_clean";
            default:
                return "undefined_source";
        }
    }
}
