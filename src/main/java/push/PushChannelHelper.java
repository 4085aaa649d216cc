package push;

/** Notification channel of push messages: made before a push notification can be posted. */
public final class PushChannelHelper {
    public static final String CHANNEL_ID = "push";

    /** Logs that the push channel is being made. */
    public static void prepare() {
        PushManager.logger.debug("create push notification channel");
    }
}
