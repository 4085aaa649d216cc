package backupstore;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/** Accepts the files of the backup folder whose name ends in ".apk", in any case. */
public final class ApkFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.getName().toLowerCase(Locale.ROOT).endsWith(".apk");
    }
}
