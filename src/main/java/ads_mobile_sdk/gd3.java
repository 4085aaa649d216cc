package ads_mobile_sdk;

/** Stores what the ad SDK's background work keeps between runs. */
public class gd3 {
}
