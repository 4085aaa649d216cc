/*
 * Holds the process statistics shared by the heartbeat and daily-alive tasks, together with the
 * logger and the preference store that both tasks use under the same name.
 */
package app.analytics2;

import android.content.Context;

import ora.security.MainApplication;

import app.core.ThLogger;
import prefs.PrefsStore;

public final class ProcessMonitor {
    public static final ThLogger logger = new ThLogger("pdaes");
    public static final PrefsStore prefs = new PrefsStore("pdaes");

    public static volatile ProcessMonitor instance;

    // process stats
    public final Context context;
    public volatile boolean started;
    /**
     * Kept in memory only; the daily task increments it before each send.
     */
    public int progressActiveDays;
    public int heartbeatCount;

    public ProcessMonitor(MainApplication application) {
        this.context = application.getApplicationContext();
    }
}
