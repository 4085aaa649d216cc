package player;

/**
 * A message for the player's message target: what kind it is and what it carries. The thread that
 * delivers it marks it processed afterwards, and whoever waits on it is woken then.
 */
public final class PrefsProvider {

    /** Whoever handles the player's messages. */
    public interface Target {
        void handleMessage(int messageType, Object payload) throws MessageDeliveryException;
    }

    public final Target target;
    public final int messageType;
    public final Object payload;
    private boolean processed;
    private boolean delivered;

    public PrefsProvider(Target target, int messageType, Object payload) {
        this.target = target;
        this.messageType = messageType;
        this.payload = payload;
    }

    /** Records the outcome and wakes any thread waiting for it. */
    public synchronized void markProcessed(boolean delivered) {
        this.delivered |= delivered;
        this.processed = true;
        notifyAll();
    }
}
