package ads_mobile_sdk;

/** State of a native ad's media view, handed to the media view visibility processors. */
public final class kj3 {
}
