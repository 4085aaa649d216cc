/*
 * Reads the ignore list from AntivirusManager on a background thread, fills in each app's label
 * from PackageManager, sorts the list and hands it to the callback on the main thread. The
 * antivirusManager and includeAll fields must be set before execute, because doInBackground reads
 * them without checks.
 */
package tasks;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.antivirus.AntivirusManager;
import app.id.AppPackageInfo;

/**
 * Loads the apps on the antivirus ignore list with their labels, sorted by label. Without
 * includeAll, apps that are no longer installed are left out.
 */
public class LoadAppsTask extends AsyncTask<Void, Void, List<AppPackageInfo>> {

    /** Told when the load starts and what it found. */
    public interface Callback {
        default void onLoadStart() {
        }

        default void onLoaded(List<AppPackageInfo> apps) {
        }
    }

    public AntivirusManager antivirusManager;
    public boolean includeAll;
    /**
     * Each step reads the callback once into a local, so the null check and the call use the same
     * value.
     */
    public volatile Callback callback;

    @Override
    protected void onPreExecute() {
        Callback cb = callback;
        if (cb != null) {
            cb.onLoadStart();
        }
    }

    @Override
    protected List<AppPackageInfo> doInBackground(Void... voids) {
        List<AppPackageInfo> apps = new ArrayList<>();
        PackageManager pm = antivirusManager.packageManager;
        for (Object o : antivirusManager.getIgnoredApps()) {
            AppPackageInfo app = (AppPackageInfo) o;
            try {
                // Flags 0 are enough here, because only the application info is needed to read the
                // label.
                ApplicationInfo info = pm.getApplicationInfo(app.packageName, 0);
                CharSequence label = pm.getApplicationLabel(info);
                app.label = label != null ? label.toString() : null;
            } catch (PackageManager.NameNotFoundException e) {
                if (!includeAll) {
                    continue;
                }
            }
            apps.add(app);
        }
        // Sorts by AppPackageInfo's natural ordering.
        Collections.sort(apps);
        return apps;
    }

    @Override
    protected void onPostExecute(List<AppPackageInfo> apps) {
        Callback cb = callback;
        // A cancelled task reports nothing, even if the load finished.
        if (cb != null && !isCancelled()) {
            cb.onLoaded(apps);
        }
    }
}
