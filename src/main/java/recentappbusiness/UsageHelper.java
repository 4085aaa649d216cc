/*
 * Turns the raw event stream of UsageStatsManager into foreground sessions, then sums those
 * sessions per day or per app, and separately counts launches per app; every query skips this
 * app's own package. Ranges are pairs of epoch milliseconds built by getTimeRange, with day
 * boundaries taken from the device's default calendar and time zone. A missing usage service or
 * event list gives empty results rather than an error.
 */
package recentappbusiness;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.recent.model.AppLaunchInfo;
import app.recent.model.UsageEvent;
import usage.AppUsage;
import usage.DailyUsage;
import utils.PackageUtils;

/**
 * Reads app usage from UsageStatsManager for the recent-app screens. Ranges: 1 last hour, 2 today,
 * 3 yesterday, 4 last 7 days, any other value the last 31 days.
 */
public final class UsageHelper {
    /**
     * One day in milliseconds; ranges built from it are rolling, not aligned to calendar days.
     */
    public static final long DAY = 86400000L;

    public final Context context;
    public final UsageStatsManager usageStatsManager;

    public UsageHelper(Context context) {
        // The application context is kept when there is one, so the helper does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.usageStatsManager = (UsageStatsManager) this.context.getSystemService(Context.USAGE_STATS_SERVICE);
    }

    /**
     * Example: a time of 14:35:10.250 maps to 00:00:00.000 of the same day in local time.
     */
    public static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static Pair<Long, Long> getTimeRange(Integer range) {
        long now = System.currentTimeMillis();
        long today = startOfDay(now);
        // A null range is treated as today.
        int r = range == null ? 2 : range;
        switch (r) {
            case 1:
                return new Pair<>(now - 3600000L, now);
            case 2:
                return new Pair<>(today, now);
            case 3:
                // One millisecond before today's midnight falls in yesterday, so this yields
                // yesterday's midnight up to today's midnight.
                return new Pair<>(startOfDay(today - 1), today);
            case 4:
                // Example: range 4 covers exactly the 7 times 24 hours before now, not seven
                // calendar days.
                return new Pair<>(now - 7 * DAY, now);
            default:
                return new Pair<>(now - 31 * DAY, now);
        }
    }

    /** The app's label, or its package name when the app is gone. */
    public final String appName(String packageName) {
        String name = PackageUtils.getAppName(context, packageName);
        return name != null ? name : packageName;
    }

    /** The foreground sessions of every app other than this one, in order of start. */
    public final List<UsageEvent> queryUsageEvents(long start, long end) {
        ArrayList<UsageEvent> result = new ArrayList<>();
        if (usageStatsManager == null) {
            return result;
        }
        UsageEvents events = usageStatsManager.queryEvents(start, end);
        if (events == null) {
            return result;
        }
        // Maps each package to the time of its first unmatched move to the foreground; repeated
        // foreground events before a background one keep the earliest time.
        HashMap<String, Long> resumed = new HashMap<>();
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            String pkg = event.getPackageName();
            if (pkg == null || pkg.equals(context.getPackageName())) {
                continue;
            }
            int type = event.getEventType();
            if (type == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                if (!resumed.containsKey(pkg)) {
                    resumed.put(pkg, event.getTimeStamp());
                }
            } else if (type == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                // A background event with no open session is ignored, as is one whose time is not
                // after the start.
                Long begin = resumed.remove(pkg);
                if (begin != null && event.getTimeStamp() > begin) {
                    // Example: foreground at 1000 and background at 4000 give a session starting
                    // at 1000 and lasting 3000.
                    result.add(new UsageEvent(pkg, begin, event.getTimeStamp() - begin));
                }
            }
        }
        // Apps still in front at the end of the range count up to its end.
        long last = Math.min(end, System.currentTimeMillis());
        // The cap at now keeps a range that ends in the future from inflating open sessions.
        for (Map.Entry<String, Long> e : resumed.entrySet()) {
            if (last > e.getValue()) {
                result.add(new UsageEvent(e.getKey(), e.getValue(), last - e.getValue()));
            }
        }
        // Sessions closed in the loop come in the order of their background events and open ones
        // come last, so sorting restores start order.
        result.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        return result;
    }

    /** The summed foreground time of each day in the range, one entry per day that has usage. */
    public final List<DailyUsage> queryDailyUsages(long start, long end) {
        LinkedHashMap<Long, DailyUsage> days = new LinkedHashMap<>();
        for (UsageEvent e : queryUsageEvents(start, end)) {
            // A session crossing midnight counts wholly toward the day it started on.
            long day = startOfDay(e.startTime);
            DailyUsage usage = days.get(day);
            if (usage == null) {
                usage = new DailyUsage(day, 0);
                days.put(day, usage);
            }
            usage.duration += e.duration;
        }
        // Because sessions arrive sorted by start, the days come out in ascending order.
        return new ArrayList<>(days.values());
    }

    /** Each app's total foreground time in the range, largest first. */
    public final List<AppUsage> queryAppUsages(long start, long end) {
        LinkedHashMap<String, AppUsage> apps = new LinkedHashMap<>();
        for (UsageEvent e : queryUsageEvents(start, end)) {
            AppUsage usage = apps.get(e.packageName);
            if (usage == null) {
                usage = new AppUsage(e.packageName, appName(e.packageName), 0);
                apps.put(e.packageName, usage);
            }
            usage.usageTime += e.duration;
        }
        ArrayList<AppUsage> list = new ArrayList<>(apps.values());
        // The sort is stable, so apps with equal totals keep the order of their first session.
        list.sort((a, b) -> Long.compare(b.usageTime, a.usageTime));
        return list;
    }

    /**
     * How often each app was started in the range: a move to the foreground is a foreground launch,
     * a foreground service start a background launch.
     */
    public final List<AppLaunchInfo> queryLaunches(long start, long end) {
        LinkedHashMap<String, AppLaunchInfo> apps = new LinkedHashMap<>();
        if (usageStatsManager == null) {
            return new ArrayList<>();
        }
        UsageEvents events = usageStatsManager.queryEvents(start, end);
        if (events == null) {
            return new ArrayList<>();
        }
        // Package of the most recent counted foreground launch; service starts do not change it.
        String lastForeground = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            String pkg = event.getPackageName();
            if (pkg == null || pkg.equals(context.getPackageName())) {
                continue;
            }
            int type = event.getEventType();
            boolean foreground = type == UsageEvents.Event.MOVE_TO_FOREGROUND;
            boolean background = type == UsageEvents.Event.FOREGROUND_SERVICE_START;
            if (!foreground && !background) {
                continue;
            }
            // Moving between activities of one app is not a new launch.
            if (foreground && pkg.equals(lastForeground)) {
                continue;
            }
            AppLaunchInfo info = apps.get(pkg);
            if (info == null) {
                info = new AppLaunchInfo(pkg, appName(pkg));
                apps.put(pkg, info);
            }
            // Example: foreground events A, A, B, A count A twice and B once; a service start of A
            // between the first two A events adds one background launch without breaking that run.
            if (foreground) {
                info.foregroundCount++;
                lastForeground = pkg;
            } else {
                info.backgroundCount++;
            }
        }
        return new ArrayList<>(apps.values());
    }
}
