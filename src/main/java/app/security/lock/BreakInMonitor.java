package app.security.lock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.ThLogger;

import applock.data.BreakInReportDao;

/**
 * One wrong unlock attempt that is being recorded as a break-in alert: the locked package, the
 * kind of lock and the code that was entered. The photo taken of the intruder is saved with
 * BreakInPhotoSaver, which files a report through {@link #reportDao} and then posts to
 * {@link #handler}.
 */
public final class BreakInMonitor {
    public static final ThLogger LOG = new ThLogger("BreakInMonitor");

    public final Context context;
    public final BreakInReportDao reportDao;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String packageName;
    public int lockingType;
    public String wronglyAttemptCode;

    public BreakInMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.reportDao = new BreakInReportDao(this.context);
    }
}
