// Stand-in for an InMobi SDK internal window watcher (shrunk name): records the window's visibility.
package com.inmobi.media;

import windowstate.WindowState;

public final class Eo {
    private Eo() {
    }

    public static void a(WindowState state, int visibility) {
        state.onVisibilityChanged(visibility);
    }
}
