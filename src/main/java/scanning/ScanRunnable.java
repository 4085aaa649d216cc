/*
 * Runs the junk scan on a worker thread. run() registers a progress table of five categories, each
 * starting as waiting, then scans the categories in order, marking each one scanning and then
 * done. The screen can poll getProgress while this happens. Each category's scan adds paths and
 * bytes both to its items and to the category total. At the end the items are grouped by category
 * on the presenter's handler thread. The presenter's scanner's cancelled flag is checked between
 * categories and inside the APK walk, and a cancelled scan posts no result.
 */
package scanning;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import antivirus.security.clean.master.battery.ora.R;

import app.contract2.TrafficMultiView;
import app.core.ThLogger;
import junkscan.JunkLogScanner;
import junkscan.JunkPackageScanner;
import junkscan.JunkScanListener;
import junkscan.JunkTempFileScanner;
import launcher.ScreenLauncher;
import model.JunkItem;
import ora.lib.mireria.ui.presenter.ScanJunkPresenter;
import scan.JunkGroup;
import scan.TrafficItem;
import utils.PackageUtils;

/**
 * The junk scan, run on its own thread by ScanJunkPresenter. It scans the five junk categories in
 * turn (0 app cache, 1 ad files, 2 obsolete APKs, 3 residual files of uninstalled apps, 4 logs and
 * temporary files), keeping per-category progress that {@link #getProgress} hands to the screen
 * while it runs, then posts the grouped result with every item selected.
 */
public final class ScanRunnable implements Runnable {
    public static final ThLogger log = new ThLogger(ScanRunnable.class.getSimpleName());
    /**
     * The walk from the storage root (depth 0) checks files in folders down to six levels below
     * the root and returns at depth 7.
     */
    private static final int MAX_APK_DEPTH = 6;
    /**
     * Weak keys let a dropped scanner's progress be collected. The map is synchronized because the
     * screen reads it while the scan thread writes it.
     */
    private static final Map<JunkPackageScanner, SparseArray<TrafficItem>> PROGRESS = new WeakHashMap<>();

    public final ScanJunkPresenter presenter;
    /** True for the rescan after the user granted access to more folders. */
    public final boolean scanCache;

    public ScanRunnable(ScanJunkPresenter presenter, boolean scanCache) {
        this.presenter = presenter;
        this.scanCache = scanCache;
    }

    /** The per-category progress of a scanner's current scan, or null before it starts. */
    public static SparseArray<TrafficItem> getProgress(JunkPackageScanner scanner) {
        synchronized (PROGRESS) {
            // A null scanner gives null, the same as a scanner whose scan has not started.
            return scanner == null ? null : PROGRESS.get(scanner);
        }
    }

    @Override
    public void run() {
        JunkPackageScanner scanner = presenter.scanTask;
        // Without a scanner the scanning flag is still cleared, so the presenter can start a later
        // scan.
        if (scanner == null) {
            presenter.scanning = false;
            return;
        }
        Context context = scanner.context;
        // Clears a cancel left over from an earlier run, which would otherwise stop this scan
        // before its first category.
        scanner.cancelled = false;
        scanner.setRunning(true);
        SparseArray<TrafficItem> progress = new SparseArray<>();
        // Creates all five categories as waiting before any scanning starts, so a progress read
        // shows every category from the outset.
        for (int type = 0; type <= 4; type++) {
            progress.put(type, new TrafficItem(type));
        }
        synchronized (PROGRESS) {
            PROGRESS.put(scanner, progress);
        }
        Handler handler = presenter.handler;
        // Without usage access the app caches of other apps cannot be measured; the screen then
        // offers to grant it.
        final boolean lacksUsageAccess = !ScreenLauncher.hasUsageAccess(context);
        // View calls go through the presenter's handler, not the scan thread.
        handler.post(() -> {
            TrafficMultiView view = presenter.view;
            if (view != null) {
                if (lacksUsageAccess) {
                    view.showLoading();
                } else {
                    view.clearItems();
                }
            }
        });

        File root = Environment.getExternalStorageDirectory();
        SparseArray<List<JunkItem>> found = new SparseArray<>();
        // Cancelling is checked only between categories, apart from the APK walk, which also
        // checks it itself.
        for (int type = 0; type <= 4 && !scanner.cancelled; type++) {
            TrafficItem info = progress.get(type);
            info.state = TrafficItem.STATE_SCANNING;
            List<JunkItem> items = new ArrayList<>();
            try {
                switch (type) {
                    case 0:
                        scanAppCache(context, root, items, info);
                        break;
                    case 1:
                        scanRuleFolders(context, root, 1, items, info);
                        break;
                    case 2:
                        scanApks(context, root, items, info, scanner);
                        break;
                    case 3:
                        scanResidualFiles(context, root, items, info);
                        break;
                    default:
                        scanLogsAndTemp(context, root, items, info, scanner);
                        break;
                }
            } catch (RuntimeException e) {
                log.error("Junk scan of type " + type + " failed", e);
            }
            found.put(type, items);
            // A failed category is marked done too, so the progress display does not stay on
            // scanning.
            info.state = TrafficItem.STATE_DONE;
        }
        scanner.setRunning(false);
        presenter.scanning = false;
        // A cancelled scan posts nothing, and its progress table stays registered until the
        // scanner is collected.
        if (scanner.cancelled) {
            return;
        }

        final ArrayList<JunkGroup> groups = new ArrayList<>();
        final HashSet<JunkItem> selected = new HashSet<>();
        // Titles are indexed by category type, 0 to 4, which matches the loops.
        int[] titles = {R.string.item_title_cache, R.string.item_title_ad_files, R.string.item_title_obsolete_apk,
                R.string.item_title_residual_files, R.string.item_title_remove_more};
        for (int type = 0; type <= 4; type++) {
            List<JunkItem> items = found.get(type);
            // Categories with no items get no group, so the list can hold fewer than five groups.
            if (items == null || items.isEmpty()) {
                continue;
            }
            JunkGroup group = new JunkGroup(type, context.getString(titles[type]));
            for (JunkItem item : items) {
                group.add(item);
                // Only items with bytes are preselected. For example, an empty rule folder or a
                // 0-byte APK is listed but left unselected.
                if (item.size.get() > 0) {
                    selected.add(item);
                }
            }
            groups.add(group);
        }
        final SparseArray<TrafficItem> finalProgress = progress;
        handler.post(() -> {
            TrafficMultiView view = presenter.view;
            if (view != null) {
                view.showItemInfos(finalProgress);
                view.updateItems(groups, selected);
            }
        });
    }

    private static String appLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(info);
            // Falls back to the package name when the app is unknown or its label cannot be read.
            return label != null ? label.toString() : packageName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return packageName;
        }
    }

    private static void add(JunkItem item, File file, TrafficItem info) {
        // Measures the file before recording it, then adds the same byte count to the item and to
        // the category's running total.
        long size = sizeOf(file);
        item.paths.add(file.getAbsolutePath());
        item.size.addAndGet(size);
        info.size.addAndGet(size);
    }

    /** Bytes of a file, or of every file under a folder. */
    public static long sizeOf(File file) {
        // A nonexistent path is not a file and cannot be listed, so it counts as 0. An unreadable
        // folder also counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** This app's caches and the cache folders under Android/data of the other apps. */
    private void scanAppCache(Context context, File root, List<JunkItem> items, TrafficItem info) {
        String ownPackage = context.getPackageName();
        JunkItem own = new JunkItem(0, context.getCacheDir().getAbsolutePath(), appLabel(context, ownPackage), ownPackage);
        // Adds the children of each cache folder rather than the folder itself, so the cache
        // folders stay in place. The external cache can be null and is skipped.
        File[] ownCaches = {context.getCacheDir(), context.getExternalCacheDir()};
        for (File cache : ownCaches) {
            if (cache == null || !cache.exists()) {
                continue;
            }
            File[] children = cache.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(own, child, info);
                }
            }
        }
        // This app's cache item is listed only when it holds bytes, and the same holds for each
        // other app's cache below.
        if (own.size.get() > 0) {
            items.add(own);
        }
        File[] dataDirs = new File(root, "Android/data").listFiles();
        // Returns when Android/data cannot be listed, for example without access, but keeps this
        // app's item.
        if (dataDirs == null) {
            return;
        }
        for (File dataDir : dataDirs) {
            String packageName = dataDir.getName();
            // An uninstalled app's whole folder is counted once, under residual files.
            if (packageName.equals(ownPackage) || !PackageUtils.isPackageInstalled(context, packageName)) {
                continue;
            }
            // Only the cache subfolder of an installed app's data folder counts here.
            File cache = new File(dataDir, "cache");
            if (!cache.isDirectory()) {
                continue;
            }
            JunkItem item = new JunkItem(0, cache.getAbsolutePath(), appLabel(context, packageName), packageName);
            File[] children = cache.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(item, child, info);
                }
            }
            if (item.size.get() > 0) {
                items.add(item);
            }
        }
    }

    /** Folders named by the junk rules of one type that exist on the storage. */
    private void scanRuleFolders(Context context, File root, int type, List<JunkItem> items, TrafficItem info) {
        // Rules of type 1 give the ad folders. Each folder that exists becomes one item, even when
        // it is empty.
        for (JunkItem rule : JunkScanListener.getInstance(context).getItems(type)) {
            for (File folder : resolve(context, root, rule.path)) {
                if (!folder.exists()) {
                    continue;
                }
                JunkItem item = new JunkItem(type, folder.getAbsolutePath(), folder.getName(), rule.packageName);
                add(item, folder, info);
                items.add(item);
            }
        }
    }

    /**
     * The folders a rule path names; a ">_<" part matches the folder of every installed app at that
     * place (an uninstalled app's whole folder is counted once, under residual files).
     */
    private static List<File> resolve(Context context, File root, String rulePath) {
        List<File> current = new ArrayList<>();
        current.add(root);
        // Example: the rule path Android/data/>_</files becomes root/Android/data/<each installed
        // package folder>/files. Plain parts are joined without checking whether they exist, and
        // the callers skip paths that do not exist.
        for (String part : rulePath.split("/")) {
            List<File> next = new ArrayList<>();
            for (File dir : current) {
                if (part.equals(">_<")) {
                    File[] children = dir.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            if (child.isDirectory() && PackageUtils.isPackageInstalled(context, child.getName())) {
                                next.add(child);
                            }
                        }
                    }
                } else {
                    next.add(new File(dir, part));
                }
            }
            current = next;
        }
        return current;
    }

    /** APK files anywhere on the storage; each is one item titled with its app name when it parses. */
    private void scanApks(Context context, File root, List<JunkItem> items, TrafficItem info, JunkPackageScanner scanner) {
        findApks(context, root, 0, items, info, scanner);
    }

    private void findApks(Context context, File dir, int depth, List<JunkItem> items, TrafficItem info, JunkPackageScanner scanner) {
        // Stops past the depth limit and also checks for a cancel at every folder, so a long walk
        // can end partway through.
        if (depth > MAX_APK_DEPTH || scanner.cancelled) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Android at the root is skipped, so APKs in app data folders are not listed here.
                if (depth == 0 && file.getName().equals("Android")) {
                    continue;
                }
                findApks(context, file, depth + 1, items, info, scanner);
            } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".apk")) {
                String title = file.getName();
                String packageName = null;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                    if (packageInfo != null && packageInfo.applicationInfo != null) {
                        packageName = packageInfo.packageName;
                        // Points the archive's application info at the file so that the label is
                        // read from the APK's own resources.
                        packageInfo.applicationInfo.sourceDir = file.getAbsolutePath();
                        packageInfo.applicationInfo.publicSourceDir = file.getAbsolutePath();
                        CharSequence label = context.getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
                        if (label != null) {
                            title = label.toString();
                        }
                    }
                } catch (RuntimeException e) {
                    log.debug("Cannot parse apk " + file);
                }
                // An APK that does not parse keeps its file name as the title and has a null
                // package name.
                JunkItem item = new JunkItem(2, file.getAbsolutePath(), title, packageName);
                add(item, file, info);
                items.add(item);
            }
        }
    }

    /**
     * Folders of apps that are no longer installed: Android/data, Android/obb and Android/media
     * folders named after a package, and the app folders of the junk rules.
     */
    private void scanResidualFiles(Context context, File root, List<JunkItem> items, TrafficItem info) {
        String ownPackage = context.getPackageName();
        for (String base : new String[]{"Android/data", "Android/obb", "Android/media"}) {
            File[] dirs = new File(root, base).listFiles();
            if (dirs == null) {
                continue;
            }
            for (File dir : dirs) {
                String packageName = dir.getName();
                // Keeps only folders named like a package, that is, containing a dot, that are not
                // this app and belong to no installed app.
                if (!dir.isDirectory() || !packageName.contains(".") || packageName.equals(ownPackage)
                        || PackageUtils.isPackageInstalled(context, packageName)) {
                    continue;
                }
                JunkItem item = new JunkItem(3, dir.getAbsolutePath(), packageName, packageName);
                add(item, dir, info);
                items.add(item);
            }
        }
        for (JunkItem rule : JunkScanListener.getInstance(context).getItems(3)) {
            // A rule whose app is still installed is skipped. A rule with no package name is
            // always checked.
            if (rule.packageName != null && PackageUtils.isPackageInstalled(context, rule.packageName)) {
                continue;
            }
            for (File folder : resolve(context, root, rule.path)) {
                if (!folder.exists()) {
                    continue;
                }
                JunkItem item = new JunkItem(3, folder.getAbsolutePath(), folder.getName(), rule.packageName);
                add(item, folder, info);
                items.add(item);
            }
        }
    }

    /** Log files and temporary files, one item each, plus the log and temporary rule folders. */
    private void scanLogsAndTemp(Context context, File root, List<JunkItem> items, TrafficItem info, JunkPackageScanner scanner) {
        JunkLogScanner logScanner = new JunkLogScanner();
        JunkTempFileScanner tempFileScanner = new JunkTempFileScanner();
        // The two sub-scanners are stored on the scanner before they run.
        scanner.logScanner = logScanner;
        scanner.tempFileScanner = tempFileScanner;

        JunkItem logs = new JunkItem(4, root.getAbsolutePath(), context.getString(R.string.junk_item_log_files), null);
        // Each sub-scanner fills its item's paths and returns the bytes it found, and those bytes
        // go to the category total.
        info.size.addAndGet(logScanner.scan(root, logs));
        if (!logs.paths.isEmpty()) {
            items.add(logs);
        }
        JunkItem temps = new JunkItem(4, root.getAbsolutePath(), context.getString(R.string.junk_item_temp_files), null);
        info.size.addAndGet(tempFileScanner.scan(root, temps));
        if (!temps.paths.isEmpty()) {
            items.add(temps);
        }
        // Paths already claimed by the log and temporary items, so a rule folder does not count
        // the same direct child twice.
        HashSet<String> taken = new HashSet<>(logs.paths);
        taken.addAll(temps.paths);
        for (JunkItem rule : JunkScanListener.getInstance(context).getItems(4)) {
            // Log rule paths are joined directly to the root, with no >_< matching.
            File folder = new File(root, rule.path);
            File[] children = folder.listFiles();
            if (children == null || children.length == 0) {
                continue;
            }
            JunkItem item = new JunkItem(4, folder.getAbsolutePath(), folder.getName(), null);
            for (File child : children) {
                if (!taken.contains(child.getAbsolutePath())) {
                    add(item, child, info);
                }
            }
            // A rule folder becomes an item only if at least one of its children was not already
            // claimed.
            if (!item.paths.isEmpty()) {
                items.add(item);
            }
        }
    }
}
