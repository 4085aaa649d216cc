/*
 * Static helpers for two jobs: turning a Gson JSON object into prerequisite settings, and managing
 * files on disk. The file helpers build a nested path while creating its directory, create
 * directories, delete trees bottom-up and write a byte array in one go. They report failure
 * through return values instead of exceptions.
 */
package app.util2;

import ads_mobile_sdk.a12;
import ads_mobile_sdk.ii1;
import ads_mobile_sdk.z02;

import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.common.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public abstract class FileUtils {
    public static a12 parsePrerequisites(com.google.gson.j_2 json) {
        try {
            int a = ii1.a(json, "impression_prerequisite", 0);
            int a2 = ii1.a(json, "click_prerequisite", 0);
            // Each code maps 1 to CLICK, 2 to NOTIFICATION_CLICK and anything else, including the
            // default 0, to UNDEFINED. For example, impression 2 and click 0 give
            // NOTIFICATION_CLICK and UNDEFINED.
            return new a12(a != 1 ? a != 2 ? z02.UNDEFINED : z02.NOTIFICATION_CLICK : z02.CLICK, a2 != 1 ? a2 != 2 ? z02.UNDEFINED : z02.NOTIFICATION_CLICK : z02.CLICK, ii1.a(json, "notification_flow_enabled", false));
        } catch (Exception e) {
            // Any failure is recorded as a message, falling back to the exception class name when
            // there is none, and the caller sees it as a null result.
            List list = AdUtils.wrapError(e, e).s;
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getName();
            }
            list.add(message);
            return null;
        }
    }

    public static File buildNestedFile(String dirName, String fileName, File file) {
        // If either name is null or empty, the method returns null before anything on disk is
        // touched.
        if (TextUtils.isEmpty(dirName) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        File dir = !TextUtils.isEmpty(dirName) ? new File(file, dirName) : null;
        // Only the parent directory is created here; the returned file itself is not.
        ensureDirectory(dir, false);
        return new File(dir, fileName);
    }

    public static void ensureDirectory(File file, boolean z) {
        // With z false, a plain file already at the path is left alone and no directory is made.
        if (z && file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (file.exists()) {
            return;
        }
        file.mkdirs();
    }

    public static boolean deleteRecursively(File file) {
        boolean z;
        int i;
        if (!file.exists()) {
            return true;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            int length = listFiles.length;
            i = 0;
            z = true;
            while (i < length) {
                File child = listFiles[i];
                // A failed or null child makes the result false, but the loop still tries the
                // remaining children.
                z = (child != null && deleteRecursively(child)) && z;
                i++;
            }
        } else {
            z = true;
        }
        // listFiles is null for a plain file, so it is simply deleted. The result is true only if
        // the file and all its children were removed.
        return file.delete() && z;
    }

    public static boolean writeBytesToFile(File file, byte[] bytes) {
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                // On API 34 and later, the file is marked read-only after the stream has been
                // opened.
                if (Build.VERSION.SDK_INT >= 34) {
                    file.setReadOnly();
                }
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
                IOUtils.closeQuietly(fileOutputStream);
                return true;
            } catch (IOException ignored) {
            }
        } catch (Throwable th) {
            IOUtils.closeQuietly(fileOutputStream);
            throw th;
        }
        // Reached only after an IOException; other throwables are rethrown above, and the stream
        // is closed on every path.
        IOUtils.closeQuietly(fileOutputStream);
        return false;
    }
}
