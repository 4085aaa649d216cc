package elvifen.finder;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.ThLogger;
import cleaner.QueryResult;
import duplicatescan.DuplicateFileFinder;
import elvifen.task.FoundFileCollector;
import ora.lib.elvifen.model.FileInfo;

/**
 * Finds the big files in the shared storage: those of at least minSize bytes and, when
 * maxAgeMillis is above 0, last changed at least that long ago. Files are listed on the page at
 * offset 0 and checked a page at a time.
 */
public final class BigFileFinder {
    public static final ThLogger LOG = ThLogger.forClass(BigFileFinder.class);
    public static final int PAGE_SIZE = 500;
    public static volatile BigFileFinder instance;

    private List<File> files = new ArrayList<>();

    public File getRootDir() {
        return Environment.getExternalStorageDirectory();
    }

    public synchronized QueryResult query(Context context, long minSize, long maxAgeMillis, int offset, FoundFileCollector collector) {
        if (offset == 0) {
            files = DuplicateFileFinder.listFiles(getRootDir());
        }
        long now = System.currentTimeMillis();
        int end = Math.min(files.size(), offset + PAGE_SIZE);
        for (int i = offset; i < end; i++) {
            File file = files.get(i);
            long size = file.length();
            if (size < minSize || size <= 0) {
                continue;
            }
            long modified = file.lastModified();
            if (maxAgeMillis > 0 && now - modified < maxAgeMillis) {
                continue;
            }
            collector.onFound(new FileInfo(size, modified, file.getAbsolutePath(), file.getName(),
                    DuplicateFileFinder.getMimeType(file.getName())));
        }
        return new QueryResult(end < files.size(), end);
    }
}
