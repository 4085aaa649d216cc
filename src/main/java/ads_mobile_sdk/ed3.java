package ads_mobile_sdk;

import java.util.WeakHashMap;

/** The timing records of every thread, keyed by thread (guarded by the map itself). */
public final class ed3 {
    public static final WeakHashMap<Thread, dd3> a = new WeakHashMap<>();

    private ed3() {
    }
}
