package app.channel;

/**
 * Called before a notification channel is made. Channels need nothing set up beforehand on the
 * Android versions the app supports, so there is nothing to prepare.
 */
public final class ChannelInitializer {
    private ChannelInitializer() {
    }

    public static void prepare() {
    }
}
