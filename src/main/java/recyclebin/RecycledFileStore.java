package recyclebin;

import android.content.Context;

import java.io.File;

import cleaner.RecycleBinPaths;

/** Finds a recycle-bin entry's file for the preview screen. */
public final class RecycledFileStore {
    private RecycledFileStore() {
    }

    public static File getRecycledFile(Context context, String uuid) {
        return RecycleBinPaths.getRecycledFile(context, uuid);
    }
}
