package ads_mobile_sdk;

/** The kinds of messages ("gmsg") that an ad's web content sends to the app. */
public enum ru0 {
    GMSG_CLOSE,
    GMSG_DELAY_PAGE_LOADED
}
