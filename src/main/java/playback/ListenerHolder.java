package playback;

import io.bidmachine.media3.exoplayer.d_2;

/** Holds the listener of one player, so that a message can be posted to it later. */
public final class ListenerHolder {
    public final d_2.a_2 listener;

    public ListenerHolder(d_2.a_2 listener) {
        this.listener = listener;
    }
}
