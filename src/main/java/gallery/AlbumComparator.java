package gallery;

import java.util.Locale;
import java.util.function.Function;

import album.AlbumContent;

/** Sort key of the photo compressor's albums: the folder name, ignoring case. */
public final class AlbumComparator implements Function<AlbumContent, String> {
    @Override
    public String apply(AlbumContent album) {
        return album.name == null ? "" : album.name.toLowerCase(Locale.ROOT);
    }
}
