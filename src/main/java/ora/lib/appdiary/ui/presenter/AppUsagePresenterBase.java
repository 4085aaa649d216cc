/*
 * Subclasses choose where a usage window starts through startTime(). When a view attaches, the
 * window up to now is queried on the shared background executor, and the result is posted to the
 * main thread. loadUsage turns the system's aggregated usage stats into an AppUsageData. It drops
 * entries with no foreground time and drops this app's own package.
 */
package ora.lib.appdiary.ui.presenter;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.BackgroundExecutor;
import app.usage.model.AppUsageData;
import app.usage.view.AppUsageView;
import mvp.PresenterBase;

/**
 * Loads the per-app foreground time from startTime() until now off the main thread and hands it to
 * the app diary page, longest first.
 */
public abstract class AppUsagePresenterBase extends PresenterBase<AppUsageView> {

    public abstract long startTime();

    @Override
    public void onTakeView(AppUsageView view) {
        final Context context = view.getContext().getApplicationContext();
        final long start = startTime();
        // The window end is fixed when the view attaches, not when the background task runs.
        final long end = System.currentTimeMillis();
        final Handler handler = new Handler(Looper.getMainLooper());
        BackgroundExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                final AppUsageData data = loadUsage(context, start, end);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view field is read when the posted task runs. If the view was
                        // detached meanwhile and the field is null, nothing is delivered.
                        AppUsageView v = AppUsagePresenterBase.this.view;
                        if (v != null) {
                            v.setUsageData(data);
                        }
                    }
                });
            }
        });
    }

    public static AppUsageData loadUsage(Context context, long start, long end) {
        AppUsageData data = new AppUsageData();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // A missing service or a null stats map gives an empty AppUsageData instead of an
        // exception.
        if (manager == null) {
            return data;
        }
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(start, end);
        if (stats == null) {
            return data;
        }
        List<UsageStats> list = new ArrayList<>(stats.values());
        list.sort((a, b) -> Long.compare(b.getTotalTimeInForeground(), a.getTotalTimeInForeground()));
        for (UsageStats s : list) {
            // Sorting happens before filtering, so the entries are still added in descending
            // order. Entries with zero or negative time and this app's own package are skipped.
            if (s.getTotalTimeInForeground() <= 0 || s.getPackageName().equals(context.getPackageName())) {
                continue;
            }
            data.add(s.getPackageName(), s.getTotalTimeInForeground(), s.getLastTimeUsed());
        }
        return data;
    }
}
