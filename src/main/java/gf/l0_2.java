package gf;

import analytics.ConfigReaderBase;

/**
 * The player core as its renderers see it: {@link #r} collects the playback events; the
 * renderers report through a {@link b_2} bound to the core.
 */
public class l0_2 {
    public final ConfigReaderBase r;

    public l0_2(ConfigReaderBase r) {
        this.r = r;
    }

    /** The renderers' callback into the core. */
    public static final class b_2 {
        public final l0_2 player;

        public b_2(l0_2 owner) {
            this.player = owner;
        }
    }
}
