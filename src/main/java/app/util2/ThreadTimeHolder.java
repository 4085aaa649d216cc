/*
 * On its first get(), each thread gets a record stamped with its CPU time in milliseconds, and the
 * record is also registered in a map shared across threads.
 */
package app.util2;

import ads_mobile_sdk.dd3;
import ads_mobile_sdk.ed3;

import android.os.SystemClock;

import java.util.WeakHashMap;

public final class ThreadTimeHolder extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        dd3 previous;
        dd3 holder = new dd3(null, SystemClock.currentThreadTimeMillis(), null);
        Thread currentThread = Thread.currentThread();
        WeakHashMap weakHashMap = ed3.a;
        // WeakHashMap is not thread-safe, so the put is serialised on the map; the weak keys let
        // an entry go once its thread is collected.
        synchronized (weakHashMap) {
            previous = (dd3) weakHashMap.put(currentThread, holder);
        }
        return holder;
    }
}
