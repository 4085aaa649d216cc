package trafficui;

/** Network traffic: the app list. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class TrafficListAdapter {
}
