package co;

import app.core.ThLogger;

/** Log tag of the storage-permission requests (all-files access on Android 11 and up). */
public final class StoragePermissions {
    public static final ThLogger LOG = new ThLogger("StoragePermissions");

    private StoragePermissions() {
    }
}
