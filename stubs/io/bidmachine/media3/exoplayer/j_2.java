// Stand-in for the player message of BidMachine's bundled ExoPlayer (shrunk name): a target, a
// message type and payload, delivered once and then marked processed.
package io.bidmachine.media3.exoplayer;

public final class j_2 {
    /** Receives the message: g(type, payload). */
    public interface Target {
        void g(int type, Object payload);
    }

    public final Target a;
    public final int c;
    public final Object d;
    public boolean processed;
    public boolean delivered;

    public j_2(Target target, int type, Object payload) {
        this.a = target;
        this.c = type;
        this.d = payload;
    }

    /** Marks the message processed; delivered tells whether the target got it. */
    public synchronized void a(boolean delivered) {
        this.delivered |= delivered;
        this.processed = true;
        notifyAll();
    }
}
