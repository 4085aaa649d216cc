/*
 * Runs device scans through one lazily built cloud scanner client: scanApps digests installed
 * packages and hands them to a quick scan, while scanFiles walks a folder tree and hands the paths
 * to a file scan. Each scan method blocks its calling thread on a CountDownLatch that
 * ScanAppsCallback or ScanFilesCallback releases on finish, cancel or error, then reports the
 * result count to the listener. Cancellation is polled from both the shared ScanController and the
 * listener between items. getInstance gives one process-wide instance holding only the application
 * context.
 */
package app.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.antivirus.AntivirusManager;
import app.core.ThLogger;
import app.id.AppPackageInfo;

import com.trustlook.sdk.data.b_2;

import gq.a_2;
import scan.ScanController;

public final class ScanEngine {

    public volatile a_2 scanner;
    public static final ThLogger logger = ThLogger.forClass(ScanEngine.class);
    public final Context context;
    /** Stops a running scan (see cancel requests in the scan loops). */
    public final ScanController scanController = new ScanController();
    private static volatile ScanEngine sInstance;

    /**
     * Double-checked locking on the volatile sInstance; the context of the first call decides the
     * instance and later contexts are ignored.
     */
    public static ScanEngine getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ScanEngine.class) {
                if (sInstance == null) {
                    sInstance = new ScanEngine(context);
                }
            }
        }
        return sInstance;
    }


    public ScanEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Built once under a lock on the scanner class. Builder fields c and d are assigned twice, and
     * the later 7000 and 10000 are what builder.a() sees.
     */
    public final a_2 getScanner() {
        if (scanner == null) {
            synchronized (a_2.class) {
                if (scanner == null) {
                    Context context = this.context;
                    a_2.a_3 builder = new a_2.a_3();
                    builder.c = 10 * 1000;
                    builder.d = 10 * 1000;
                    builder.a = context.getApplicationContext();
                    a_2.k = context.getClass().getSimpleName();
                    builder.b = com.trustlook.sdk.data.d_2.INTL;
                    builder.c = 7 * 1000;
                    builder.d = 10 * 1000;
                    scanner = builder.a();
                }
            }
        }
        return scanner;
    }

    /**
     * Scans the installed apps that are not on the ignore list, on the calling thread. Progress
     * runs 0..90 while each APK is digested on the device and 90..100 while the engine checks the
     * digests; the listener gets every verdict. Returns the apps found risky.
     */
    public final ArrayList scanApps(ScanListener listener) {
        scanController.reset();
        ArrayList results = new ArrayList();
        HashSet<String> ignored = new HashSet<>();
        for (Object o : AntivirusManager.getInstance(context).getIgnoredApps()) {
            ignored.add(((AppPackageInfo) o).packageName);
        }
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo ai : context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            // The app's own package and those on the antivirus ignore list are left out.
            if (!ignored.contains(ai.packageName) && !ai.packageName.equals(context.getPackageName())) {
                packages.add(ai.packageName);
            }
        }
        int total = packages.size();
        if (total == 0) {
            // The listener ends the first half at exactly 50 and the scan at 100.
            listener.onProgress(null, 50);
            listener.onProgress(null, 100);
            return results;
        }
        a_2 client = getScanner();
        List<b_2> apps = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            // A cancel before the quick scan starts returns the empty list without calling
            // onFinished.
            if (scanController.isCancelRequested() || listener.isCanceled()) {
                return results;
            }
            apps.add(client.populateAppInfo(packages.get(i)));
            // Example with 3 packages: at i=1, before is 30 and percent is 60, so 50 is sent just
            // before 60. When percent lands on 50 itself, the regular call covers it.
            int before = i * 90 / total;
            int percent = (i + 1) * 90 / total;
            // The listener ends the first half only on a callback of exactly 50.
            if (before < 50 && percent > 50) {
                listener.onProgress(null, 50);
            }
            listener.onProgress(null, percent);
        }
        CountDownLatch latch = new CountDownLatch(1);
        // total goes to the callback so it can map its own progress into the 90..100 band.
        client.startQuickScan(apps, new ScanAppsCallback(this, listener, total, latch, results));
        await(latch);
        listener.onFinished(results.size());
        return results;
    }

    /** Scans every file under the folder (deep scan), on the calling thread. Returns the risky ones. */
    public final ArrayList scanFiles(ScanListener listener, File root) {
        scanController.reset();
        ArrayList results = new ArrayList();
        List<String> paths = new ArrayList<>();
        collectFiles(root, paths, listener);
        // A cancel during the walk returns before any scan starts, again without onFinished.
        if (scanController.isCancelRequested() || listener.isCanceled()) {
            return results;
        }
        CountDownLatch latch = new CountDownLatch(1);
        getScanner().startFileScan(paths, new ScanFilesCallback(this, listener, latch, results));
        await(latch);
        listener.onFinished(results.size());
        return results;
    }

    private void collectFiles(File dir, List<String> paths, ScanListener listener) {
        // A null folder, or one that cannot be listed, adds nothing; recursion follows every
        // subdirectory, so call depth grows with tree depth.
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (scanController.isCancelRequested() || listener.isCanceled()) {
                return;
            }
            if (child.isDirectory()) {
                collectFiles(child, paths, listener);
            } else if (child.isFile()) {
                paths.add(child.getAbsolutePath());
            }
        }
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and the caller goes on to onFinished with whatever
            // results exist.
            Thread.currentThread().interrupt();
        }
    }

    /** Version of the virus pattern list the engine checks against. */
    public final String getPatternVersion() {
        return getScanner().getPatternVersion();
    }
}
