package volume;

/** One mounted storage volume: its path, and whether it is the primary (built-in) storage. */
public final class StorageVolumeInfo {
    public final String path;
    public final boolean primary;

    public StorageVolumeInfo(String path, boolean primary) {
        this.path = path;
        this.primary = primary;
    }
}
