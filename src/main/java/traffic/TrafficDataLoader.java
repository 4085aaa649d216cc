package traffic;

/** Network traffic: loads traffic data. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class TrafficDataLoader {
}
