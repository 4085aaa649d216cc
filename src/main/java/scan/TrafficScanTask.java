/*
 * Reads network usage off the main thread as an AsyncTask. doInBackground picks a period from
 * scanType and walks it in fixed steps, asking the system for the whole device's mobile and Wi-Fi
 * bytes in each step. It then sums each uid's bytes over the whole period and turns each uid into
 * a package name and a label. onPostExecute hands the step list and the app list, as one pair, to
 * the listener on the main thread unless the task was cancelled. The listener is read only when
 * the result arrives, so it can be set or cleared while the scan runs.
 */
package scan;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ThLogger;
import callback.ResultCallback;
import ora.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter;
import traffic.ClipboardWatcher;
import traffic.TrafficStat;

/**
 * Reads the device's network usage from the system's network stats (usage access needed) for the
 * period of the scan type: 0 this month and 1 the last 30 days, by day; 2 the last 24 hours, by
 * hour. The result is the mobile and Wi-Fi bytes of each step and of each app.
 */
public class TrafficScanTask extends AsyncTask<Void, Void, ResultCallback<List<TrafficStat>, ClipboardWatcher>> {
    public static final ThLogger LOG = new ThLogger("TrafficScanTask");
    private static final long HOUR = 60L * 60L * 1000L;
    /**
     * A day is a fixed 24 hours here, so steps are counted in milliseconds, not in calendar days.
     */
    private static final long DAY = 24L * HOUR;

    public final Context context;
    public final int scanType;
    public volatile NetworkTrafficMainPresenter.DataCallback listener;

    public TrafficScanTask(Context context, int scanType) {
        // Keeps the application context when there is one, so a task that outlives a screen does
        // not hold on to that screen.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.scanType = scanType;
    }

    @Override
    protected ResultCallback<List<TrafficStat>, ClipboardWatcher> doInBackground(Void... voids) {
        NetworkStatsManager nsm = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        if (nsm == null) {
            // A missing stats service still reaches onPostExecute, so the listener is handed a
            // null result.
            return null;
        }
        long now = System.currentTimeMillis();
        long start;
        long step;
        if (scanType == 2) {
            // Example: at 15:20 the period starts at 15:20 the day before, which gives 24 one-hour
            // steps.
            start = now - DAY;
            step = HOUR;
        } else if (scanType == 1) {
            // Midnight today minus 29 days, so the 30th daily step is today, from midnight to now.
            start = startOfDay(now) - 29 * DAY;
            step = DAY;
        } else {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(startOfDay(now));
            // Snaps to midnight on the first day of the current month, so on the 10th there are 10
            // daily steps.
            c.set(Calendar.DAY_OF_MONTH, 1);
            start = c.getTimeInMillis();
            step = DAY;
        }
        List<TrafficStat> steps = new ArrayList<>();
        // Cancelling stops the step loop early, which leaves a shorter list, but the per-app sums
        // below still run.
        for (long t = start; t < now && !isCancelled(); t += step) {
            // Clamps the last step to now, so it is partial, for example midnight to 15:20 today.
            long end = Math.min(t + step, now);
            steps.add(new TrafficStat(t, deviceBytes(nsm, ConnectivityManager.TYPE_MOBILE, t, end),
                    deviceBytes(nsm, ConnectivityManager.TYPE_WIFI, t, end)));
        }
        // Maps each uid to two counters: slot 0 holds mobile bytes and slot 1 holds Wi-Fi bytes,
        // filled by the index argument below.
        Map<Integer, long[]> perUid = new HashMap<>();
        addUidBytes(nsm, ConnectivityManager.TYPE_MOBILE, start, now, perUid, 0);
        addUidBytes(nsm, ConnectivityManager.TYPE_WIFI, start, now, perUid, 1);
        PackageManager pm = context.getPackageManager();
        List<ClipboardWatcher.AppTraffic> apps = new ArrayList<>();
        for (Map.Entry<Integer, long[]> e : perUid.entrySet()) {
            String[] packages = pm.getPackagesForUid(e.getKey());
            // A uid that the package manager maps to no package is left out, so its bytes are
            // missing from the app list.
            if (packages == null || packages.length == 0) {
                continue;
            }
            // When several packages share a uid, the first package stands for all of them and gets
            // the uid's whole usage.
            String label = packages[0];
            try {
                ApplicationInfo ai = pm.getApplicationInfo(packages[0], 0);
                CharSequence l = pm.getApplicationLabel(ai);
                if (l != null) {
                    label = l.toString();
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // Keeps the package name as the label.
            }
            ClipboardWatcher.AppTraffic app = new ClipboardWatcher.AppTraffic(packages[0], label);
            app.mobileBytes = e.getValue()[0];
            app.wifiBytes = e.getValue()[1];
            apps.add(app);
        }
        return new ResultCallback<>(steps, new ClipboardWatcher(apps));
    }

    @Override
    protected void onPostExecute(ResultCallback<List<TrafficStat>, ClipboardWatcher> result) {
        // Reads the volatile field once, so the null check and the call see the same listener.
        NetworkTrafficMainPresenter.DataCallback l = listener;
        if (l != null && !isCancelled()) {
            l.onResult(result);
        }
    }

    private static long startOfDay(long time) {
        // Uses the default time zone, so midnight is local midnight.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long deviceBytes(NetworkStatsManager nsm, int type, long start, long end) {
        try {
            NetworkStats.Bucket bucket = nsm.querySummaryForDevice(type, null, start, end);
            // Counts received plus sent bytes. A failed query counts as 0, so one bad step does
            // not end the scan.
            return bucket == null ? 0L : bucket.getRxBytes() + bucket.getTxBytes();
        } catch (Exception e) {
            LOG.warn("Fail to query device traffic", e);
            return 0L;
        }
    }

    private static void addUidBytes(NetworkStatsManager nsm, int type, long start, long end, Map<Integer, long[]> perUid, int index) {
        NetworkStats stats = null;
        try {
            stats = nsm.querySummary(type, null, start, end);
            // A single Bucket is reused, and each getNextBucket call overwrites it.
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (stats != null && stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                long[] bytes = perUid.get(bucket.getUid());
                if (bytes == null) {
                    bytes = new long[2];
                    perUid.put(bucket.getUid(), bytes);
                }
                // The summary can return more than one bucket for the same uid, so bytes are added
                // to the counter, not set.
                bytes[index] += bucket.getRxBytes() + bucket.getTxBytes();
            }
        } catch (Exception e) {
            LOG.warn("Fail to query app traffic", e);
        } finally {
            if (stats != null) {
                // Closes the stats in finally, so they are released even when reading them throws.
                stats.close();
            }
        }
    }
}
