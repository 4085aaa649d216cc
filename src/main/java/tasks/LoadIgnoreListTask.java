package tasks;

import android.os.AsyncTask;

import app.antivirus.AntivirusManager;
import app.id.AppPackageInfo;

/** Takes one app off the antivirus ignore list and reports it when the row is gone. */
public class LoadIgnoreListTask extends AsyncTask<Void, Void, Boolean> {

    /** Told of the app taken off the list. */
    public interface Listener {
        void onIgnoredAppRemoved(AppPackageInfo app);
    }

    public AntivirusManager antivirusManager;
    public AppPackageInfo appInfo;
    public volatile Listener listener;

    @Override
    protected Boolean doInBackground(Void... voids) {
        int rows = antivirusManager.databaseHelper.dbHelper.getWritableDatabase()
                .delete("antivirus_ignore_app", "package_name = ?", new String[]{appInfo.packageName});
        return rows > 0;
    }

    @Override
    protected void onPostExecute(Boolean removed) {
        Listener l = listener;
        if (l != null && !isCancelled() && Boolean.TRUE.equals(removed)) {
            l.onIgnoredAppRemoved(appInfo);
        }
    }
}
