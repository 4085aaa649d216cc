package ads_mobile_sdk;

/** Per-thread timing record: a parent record, the thread CPU time it started at, and a label. */
public final class dd3 {
    public final dd3 a;
    public final long b;
    public final String c;

    public dd3(dd3 parent, long startThreadTimeMillis, String label) {
        this.a = parent;
        this.b = startThreadTimeMillis;
        this.c = label;
    }
}
