package networktraffic;

/** One reading of the device's network speed, in bytes per second. */
public class NetworkSpeed {
    public long uploadSpeed;
    public long downloadSpeed;

    public NetworkSpeed(long uploadSpeed, long downloadSpeed) {
        this.uploadSpeed = uploadSpeed;
        this.downloadSpeed = downloadSpeed;
    }
}
