// Stand-in for androidx.media3.common.Metadata (media3 is not served at a version the build's AndroidX line takes): a list of decoded metadata entries; only the constructors the app calls.
package androidx.media3.common;

import java.util.List;

public final class Metadata {

    /** One decoded metadata item (an ICY title, an event message, a splice command and the like). */
    public interface Entry {
    }

    public final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public Metadata(List<? extends Entry> entries) {
        this.entries = entries.toArray(new Entry[0]);
    }
}
