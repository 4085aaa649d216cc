package traffic;

/** Traffic of one step of the chart (a day, or an hour for the last 24 hours): mobile and Wi-Fi bytes. */
public final class TrafficStat {
    public final long time;
    public final Long mobileBytes;
    public final Long wifiBytes;

    public TrafficStat(long time, long mobileBytes, long wifiBytes) {
        this.time = time;
        this.mobileBytes = mobileBytes;
        this.wifiBytes = wifiBytes;
    }
}
