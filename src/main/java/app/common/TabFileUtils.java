package app.common;

import android.content.Context;

import java.io.File;

/**
 * Where the secure browser keeps a tab's files: its thumbnail and the saved back / forward list of
 * its web view, under the app's external files, one file per tab id. Also makes a file name safe
 * for the downloads folder.
 */
public final class TabFileUtils {
    private TabFileUtils() {
    }

    public static File getBrowserDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "secure_browser");
    }

    public static File getThumbnailFile(Context context, long tabId) {
        return new File(new File(getBrowserDir(context), "tab_thumbnail"), tabId + ".jpg");
    }

    public static File getBackForwardRecordFile(Context context, long tabId) {
        return new File(new File(getBrowserDir(context), "tab_webview_back_forward_record"), String.valueOf(tabId));
    }

    public static File getBackForwardFile(Context context, long tabId) {
        File file = getBackForwardRecordFile(context, tabId);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return file;
    }

    /** Replaces the characters a file system does not allow in a name; an empty name becomes "download". */
    public static String sanitizeFileName(String fileName) {
        if (fileName == null || fileName.trim().isEmpty()) {
            return "download";
        }
        return fileName.trim().replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
    }
}
