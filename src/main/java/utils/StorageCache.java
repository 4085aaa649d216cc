package utils;

/** Values about storage worked out once and shared: the primary external storage path, lower case. */
public final class StorageCache {
    /** Lower-case path of the primary external storage; null until first needed. */
    public static volatile String externalPath;

    private StorageCache() {
    }
}
