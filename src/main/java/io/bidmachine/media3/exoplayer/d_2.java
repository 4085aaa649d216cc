package io.bidmachine.media3.exoplayer;

/**
 * A media player's message route (R8-merged into this package): its listener a_2 hands a text
 * message to the player's sink s.
 */
public final class d_2 {
    public Sink s;

    public d_2(Sink sink) {
        this.s = sink;
    }

    /** Receives the player's text messages. */
    public interface Sink {
        void h(String value);
    }

    /** The listener attached for one player; this$0 is that player. */
    public static final class a_2 {
        public final d_2 this$0;

        public a_2(d_2 player) {
            this.this$0 = player;
        }
    }
}
