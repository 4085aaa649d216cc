package traffic;

/** Network traffic: reads traffic stats. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class TrafficStatsHelper {
}
