package app.icons;

/**
 * Text message callback; BasePlaybackController ignores messages by default.
 */
public interface MessageListener {
    /**
     * Called with a message.
     *
     * @param message the message.
     */
    void onMessage(String message);
}
