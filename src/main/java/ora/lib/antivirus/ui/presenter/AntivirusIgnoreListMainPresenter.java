/*
 * Presenter for the ignore-list screen, running two background jobs: one loads the app list and
 * one loads ignore-list data for a chosen app. Each task is given the AntivirusManager singleton
 * for the view's Context, stored in a field, given its listener and then submitted to
 * TaskExecutor. cancelTasks detaches each listener and cancels each task that is still held. The
 * load-apps callbacks look up the current view on every call and do nothing once it is detached.
 */
package ora.lib.antivirus.ui.presenter;

import android.content.Context;

import contract.IgnoreListMainPresenter;
import contract.IgnoreListMainView;

import app.antivirus.AntivirusManager;

import executor.TaskExecutor;

import handlers.IgnoreListCallbackImpl;

import app.core.ThLogger;

import mvp.PresenterBase;

import app.id.AppPackageInfo;

import tasks.LoadAppsTask;
import tasks.LoadIgnoreListTask;

public class AntivirusIgnoreListMainPresenter extends PresenterBase<IgnoreListMainView> implements IgnoreListMainPresenter{
    public static final ThLogger LOG = ThLogger.forClass(AntivirusIgnoreListMainPresenter.class);
    public LoadAppsTask loadAppsTask;
    public LoadIgnoreListTask loadIgnoreListTask;

    @Override
    public final void loadAppList() {
        IgnoreListMainView view = this.view;
        if (view == null) {
            return;
        }

        Context applicationContext = view.getContext();
        LoadAppsTask task = new LoadAppsTask();
        task.antivirusManager = AntivirusManager.getInstance(applicationContext);
        // The presenter always asks for the app list with includeAll set to true.
        task.includeAll = true;

        // A second call replaces the stored task without cancelling the first, so cancelTasks only
        // reaches the newest one.
        loadAppsTask = task;
        task.callback = loadAppsCallback;
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void cancelTasks() {
        LoadAppsTask loadTask = loadAppsTask;
        if (loadTask != null) {
            // Listeners are cleared before cancel(true), and the fields are nulled afterwards, so
            // repeated cancelTasks calls do nothing.
            loadTask.callback = null;
            loadTask.cancel(true);
            loadAppsTask = null;
        }
        LoadIgnoreListTask loadIgnoreTask = loadIgnoreListTask;
        if (loadIgnoreTask != null) {
            loadIgnoreTask.listener = null;
            loadIgnoreTask.cancel(true);
            loadIgnoreListTask = null;
        }
    }

    @Override
    public final void loadIgnoreList(AppPackageInfo app) {
        IgnoreListMainView view = this.view;
        if (view == null) {
            return;
        }

        Context applicationContext = view.getContext();
        LoadIgnoreListTask task = new LoadIgnoreListTask();
        task.antivirusManager = AntivirusManager.getInstance(applicationContext);
        task.appInfo = app;

        loadIgnoreListTask = task;
        task.listener = ignoreListCallback;
        TaskExecutor.execute(task, new Void[0]);

    }

    /**
     * Despite its name, this class is the LoadAppsTask callback. It shows a loading state on start
     * and passes the loaded list to showIgnoreList.
     */
    class IgnoreListCallback implements LoadAppsTask.Callback{
        @Override
        public void onLoadStart() {
            IgnoreListMainView view = AntivirusIgnoreListMainPresenter.this.view;
            if (view != null) {
                view.showLoading();
            }
        }

        @Override
        public void onLoaded(java.util.List<AppPackageInfo> apps) {
            IgnoreListMainView view = AntivirusIgnoreListMainPresenter.this.view;
            if (view != null) {
                view.showIgnoreList(apps);
            }
        }
    };

    public final IgnoreListCallback loadAppsCallback = new IgnoreListCallback();

    /**
     * Listener for LoadIgnoreListTask. It is constructed with a reference to this presenter.
     */
    public final IgnoreListCallbackImpl ignoreListCallback = new IgnoreListCallbackImpl(this);
}
