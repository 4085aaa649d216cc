/*
 * Presenter for a single-app screen. It can start a malware signature scan for one installed
 * package on TaskExecutor, cancel that scan, and record a package in the antivirus_ignore_app
 * table. The running scan is kept in scanTask so that cancelTasks can detach its listener and
 * cancel it. Each entry point returns early while no view is attached, because the view supplies
 * the Context.
 */
package ora.lib.antivirus.ui.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import contract.AppsPresenter;
import contract.AppsView;

import app.db.DatabaseHolder;

import app.antivirus.AntivirusManager;

import executor.TaskExecutor;

import app.core.ThLogger;

import mvp.PresenterBase;

import utils.PackageUtils;

import tasks.MalwareSignatureMatcher;

public class AntivirusAppsPresenter extends PresenterBase<AppsView> implements AppsPresenter {
    public static final ThLogger LOG = ThLogger.forClass(AntivirusAppsPresenter.class);

    /**
     * Holds only the most recent scan. A second scanApp call overwrites it without cancelling the
     * earlier task.
     */
    public MalwareSignatureMatcher scanTask;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ScanTimeHolder scanTimeHolder = new ScanTimeHolder();

    @Override
    public final void scanApp(final String packageName) {
        AppsView view = this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();

        if (PackageUtils.isPackageInstalled(context, packageName)) {
            MalwareSignatureMatcher matcher = new MalwareSignatureMatcher(context, packageName);
            scanTask = matcher;
            // Results go to scanTimeHolder. cancelTasks clears this field again before cancelling.
            matcher.callback = scanTimeHolder;
            TaskExecutor.execute(matcher, new Void[0]);
        } else view.showAppUninstalled();
    }

    @Override
    public final void cancelTasks() {
        MalwareSignatureMatcher task = scanTask;
        if (task != null) {
            // The listener is detached first and the field is nulled last, so a second cancelTasks
            // call finds nothing to cancel.
            task.callback = null;
            task.cancel(true);
            scanTask = null;
        }
    }

    @Override
    public final void addToIgnoreList(String packageName) {
        AppsView view = this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        AntivirusManager manager = AntivirusManager.getInstance(context);

        DatabaseHolder databaseHolder = manager.databaseHelper;
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        // Each call inserts a new row stamped with the current wall-clock time in milliseconds.
        values.put("timestamp", Long.valueOf(System.currentTimeMillis()));
        databaseHolder.helper.getWritableDatabase().insert("antivirus_ignore_app", null, values);

        // After the insert the screen shows the app as ignored.
        view.onIgnoreVirus();
    }

    /**
     * Listener given to every scan task started here. It carries a reference to the enclosing
     * presenter.
     */
    public class ScanTimeHolder implements MalwareSignatureMatcher.Listener {
        public final AntivirusAppsPresenter presenter = AntivirusAppsPresenter.this;
        public long timestamp;
    }
}
