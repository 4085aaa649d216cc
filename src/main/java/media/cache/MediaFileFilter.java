package media.cache;

import java.io.File;
import java.io.FileFilter;

/** Picks the cached media files of a cache folder: plain files, not the ones still being written. */
public final class MediaFileFilter implements FileFilter {
    public final Object cache;

    public MediaFileFilter(Object cache) {
        this.cache = cache;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && !name.startsWith(".") && !name.endsWith(".tmp") && !name.endsWith(".part");
    }
}
