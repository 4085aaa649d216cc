package channelcompat;

/**
 * First step of building the toolbar's notification channel. Channels need API 26, which the
 * caller has checked, so there is nothing more to prepare.
 */
public final class ChannelCompat {
    private ChannelCompat() {
    }

    public static void prepare() {
    }
}
