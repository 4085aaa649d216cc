package cleaner;

import android.content.Context;

import java.io.File;

/** Where the WhatsApp cleaner's recycle bin keeps the files moved into it (each under its uuid). */
public final class RecycleBinPaths {
    private RecycleBinPaths() {
    }

    /** The app-private bin folder; made when missing. */
    public static File getRecycleBinDir(Context context) {
        File dir = new File(context.getFilesDir(), "file_recycle_bin");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The bin file of the entry with this uuid. */
    public static File getRecycledFile(Context context, String uuid) {
        return new File(getRecycleBinDir(context), uuid);
    }
}
