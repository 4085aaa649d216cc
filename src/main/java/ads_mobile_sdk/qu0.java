package ads_mobile_sdk;

/** Ad formats as the ad SDK's messages number them (UNRECOGNIZED for an unknown number). */
public enum qu0 {
    FORMAT_UNKNOWN,
    FORMAT_BANNER,
    FORMAT_INTERSTITIAL,
    FORMAT_REWARDED,
    FORMAT_REWARDED_INTERSTITIAL,
    FORMAT_APP_OPEN,
    FORMAT_NATIVE,
    FORMAT_ICON,
    FORMAT_SWIPEABLE_INTERSTITIAL,
    UNRECOGNIZED
}
