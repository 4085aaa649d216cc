/*
 * Stores long, double, string and boolean values in a SharedPreferences held in the volatile prefs
 * field, which is bound lazily. Each put checks prefs first. If it is null, the put calls init
 * with the context from getContext, which only queues a MultiTaskRunnable on the single-thread
 * executor, and then checks again. A put that still finds prefs null returns without writing.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.bridge.MultiTaskRunnable;

import ck.e_2;

import xl.a_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrefCache {
    public static final a_2 logger = a_2.d();
    public static PrefCache instance;
    public final ExecutorService executor;
    public volatile SharedPreferences prefs;

    public PrefCache(ExecutorService executorService) {
        this.executor = executorService;
    }

    /**
     * Probes e_2.c() once: an IllegalStateException yields null. Otherwise it calls c() again,
     * calls a() on the result and returns that object's a field.
     */
    public static Context getContext() {
        try {
            e_2.c();
        } catch (IllegalStateException e) {
            return null;
        }
        e_2 app = e_2.c();
        app.a();
        return app.a;
    }

    @SuppressLint("ThreadPoolCreation")
    public static synchronized PrefCache getInstance() {
        if (instance == null)
            instance = new PrefCache(Executors.newSingleThreadExecutor());

        return instance;
    }

    public synchronized void init(Context context) {
        // Queues nothing when prefs is already bound or no context is available.
        if (prefs == null && context != null)
            executor.execute(new MultiTaskRunnable(1, this, context));
    }

    public void putLong(long value, String key) {
        if (prefs == null) {
            init(getContext());
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putLong(key, value).apply();
    }

    public void putDouble(String key, double value) {
        if (prefs == null) {
            init(getContext());
            if (prefs == null) {
                return;
            }
        }
        // The double is stored as its raw bits, so 1.0 becomes 0x3FF0000000000000L; reading it
        // back needs Double.longBitsToDouble.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public void putString(String key, String value) {
        if (prefs == null) {
            init(getContext());
            if (prefs == null) {
                return;
            }
        }
        // A null value removes the key rather than storing anything.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        if (prefs == null) {
            init(getContext());
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putBoolean(key, value).apply();
    }
}
