package source;

/** Metadata read from a media file: a list of entries (motion photo, slow motion, smta ...). */
public final class ConfigSource {
    /** One metadata entry. */
    public interface Entry {
    }

    public final Entry[] entries;

    public ConfigSource(Entry... entries) {
        this.entries = entries;
    }

    public int length() {
        return this.entries.length;
    }

    public Entry get(int index) {
        return this.entries[index];
    }
}
