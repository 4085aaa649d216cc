package settings;

/** How the file shredder overwrites a file before deleting it. */
public final class ShredSettings {
    /** Overwrite passes over the whole file. */
    public final int passes;
    /** Whether passes write random bytes (otherwise zeros). */
    public final boolean randomData;

    public ShredSettings() {
        this(1, true);
    }

    public ShredSettings(int passes, boolean randomData) {
        this.passes = passes;
        this.randomData = randomData;
    }
}
