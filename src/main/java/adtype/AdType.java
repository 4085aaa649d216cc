package adtype;

/**
 * The ad formats the app shows. Callers switch on the ordinal, so the order here is fixed:
 * 0 interstitial, 1 rewarded, 2 banner, 3 native, 4 full-screen native, 5 app open,
 * 6 rewarded interstitial.
 */
public enum AdType {
    Interstitial("interstitial"),
    Rewarded("rewarded"),
    Banner("banner"),
    Native("native"),
    FullScreenNative("full_screen_native"),
    AppOpen("app_open"),
    RewardedInterstitial("rewarded_interstitial");

    private final String format;

    AdType(String format) {
        this.format = format;
    }

    /** The format name reported with ad events ("adunit_format"). */
    public String getFormat() {
        return format;
    }
}
