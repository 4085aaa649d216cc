/*
 * Compares the engine's pattern version with the one stored in the virus_scan preferences on a
 * background thread, and stores the new one with its time when they differ. The outcome becomes
 * one of three result codes, which onPostExecute turns into a single listener call on the main
 * thread.
 */
package tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.scan.ScanEngine;

/**
 * Brings the virus pattern version up to the list the scan engine ships: a newer list is recorded
 * as the pattern version (virus_scan / pattern_version_name) and reported as updated.
 */
public class VirusPatternUpdateTask extends AsyncTask<Void, Void, Integer> {
    public static final int RESULT_UPDATED = 0;
    public static final int RESULT_NO_UPDATE = 1;
    public static final int RESULT_FAILED = 2;

    /** Told when the update starts and how it ended. */
    public interface Listener {
        default void onUpdateStart() {
        }

        default void onUpdated() {
        }

        default void onNoUpdateNeeded() {
        }

        default void onUpdateFailed() {
        }
    }

    public final Context context;
    public volatile Listener callback;

    public VirusPatternUpdateTask(Context context) {
        // Falls back to the given context when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    protected void onPreExecute() {
        Listener l = callback;
        if (l != null) {
            l.onUpdateStart();
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        String version = ScanEngine.getInstance(context).getPatternVersion();
        // An empty or null version fails before anything is written, so the last check time stays
        // as it was.
        if (TextUtils.isEmpty(version)) {
            return RESULT_FAILED;
        }
        SharedPreferences prefs = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        // The check time is written on each run that gets a version, whether or not the version
        // changed.
        prefs.edit().putLong("last_check_virus_pattern_update_time", System.currentTimeMillis()).apply();
        // With nothing stored yet the stored value is null, so the first run that gets a version
        // always counts as updated.
        if (version.equals(prefs.getString("pattern_version_name", null))) {
            return RESULT_NO_UPDATE;
        }
        prefs.edit().putString("pattern_version_name", version)
                .putLong("pattern_update_time", System.currentTimeMillis()).apply();
        return RESULT_UPDATED;
    }

    @Override
    protected void onPostExecute(Integer result) {
        Listener l = callback;
        // Nothing is reported without a listener or after a cancel.
        if (l == null || isCancelled()) {
            return;
        }
        // Any code other than the first two, including RESULT_FAILED, ends in onUpdateFailed.
        if (result == RESULT_UPDATED) {
            l.onUpdated();
        } else if (result == RESULT_NO_UPDATE) {
            l.onNoUpdateNeeded();
        } else {
            l.onUpdateFailed();
        }
    }
}
