package business;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.core.ThLogger;
import ora.lib.whatsappcleaner.model.FileInfo;

/**
 * Finds WhatsApp's files by category under external storage. Categories: 1 video, 2 image,
 * 3 voice note, 4 audio, 5 document, 6 junk (sent copies, trash and thumbnails). Each category has
 * the folder of old WhatsApp versions and that of Android 11 and up.
 */
public final class JunkFileScanner {
    public static final ThLogger LOG = new ThLogger("JunkFileScanner");

    private static final String OLD = "/WhatsApp";
    private static final String NEW = "/Android/media/com.whatsapp/WhatsApp";

    public static final List<String> videoPaths = both("/Media/WhatsApp Video");
    public static final List<String> imagePaths = both("/Media/WhatsApp Images");
    public static final List<String> voicePaths = both("/Media/WhatsApp Voice Notes");
    public static final List<String> audioPaths = both("/Media/WhatsApp Audio");
    public static final List<String> documentPaths = both("/Media/WhatsApp Documents");
    public static final List<String> junkPaths = Arrays.asList(
            OLD + "/.Shared", OLD + "/.trash", OLD + "/.Thumbs",
            NEW + "/.Shared", NEW + "/.trash", NEW + "/.Thumbs");

    private static volatile JunkFileScanner instance;

    public final Context context;

    private JunkFileScanner(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static JunkFileScanner getInstance(Context context) {
        if (instance == null) {
            synchronized (JunkFileScanner.class) {
                if (instance == null) {
                    instance = new JunkFileScanner(context);
                }
            }
        }
        return instance;
    }

    private static List<String> both(String sub) {
        return Arrays.asList(OLD + sub, NEW + sub);
    }

    /**
     * Adds every file under the path (folders walked, ".nomedia" skipped) to {@code out} as a
     * file of the category, and returns their total size.
     */
    public static long scanPath(int type, String path, List out) {
        File root = new File(path);
        if (!root.exists()) {
            return 0L;
        }
        return scan(type, root, out);
    }

    @SuppressWarnings("unchecked")
    private static long scan(int type, File file, List out) {
        if (file.isDirectory()) {
            long size = 0L;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += scan(type, child, out);
                }
            }
            return size;
        }
        if (!file.isFile() || ".nomedia".equals(file.getName())) {
            return 0L;
        }
        long length = file.length();
        out.add(new FileInfo(file.getAbsolutePath(), file.getName(), length, file.lastModified(), type));
        return length;
    }
}
