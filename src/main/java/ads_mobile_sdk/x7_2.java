package ads_mobile_sdk;

/** The ad signals of the SDK (what a request would carry); the stand-in SDK collects none. */
public final class x7_2 {
}
