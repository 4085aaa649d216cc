package speedmodel;

/**
 * What the speed test's trace request found out about the connection: the public address and the
 * country code ("ip=" and "loc=" lines of the trace). Either may be null when the trace lacked it.
 */
public final class SpeedResult {
    public final String ip;
    public final String location;

    public SpeedResult(String ip, String location) {
        this.ip = ip;
        this.location = location;
    }
}
