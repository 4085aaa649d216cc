package ads_mobile_sdk;

/** The policy the ad SDK's background work runs under. */
public class kv0 {
}
