package ads_mobile_sdk;

/** Schedules the ad SDK's background work. */
public class wt2 {
}
