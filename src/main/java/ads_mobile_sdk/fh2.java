package ads_mobile_sdk;

/** A deferred action of the ads code: DispatchRunnable (kind 0) runs it once on the thread it is posted to. */
public interface fh2 {
    void c();
}
