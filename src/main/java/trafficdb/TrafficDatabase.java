package trafficdb;

/** Network traffic: its database. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class TrafficDatabase {
}
