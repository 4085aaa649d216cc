/*
 * Presenter for an app's permissions screen. loadApps runs a ConfigKey task on the background
 * executor, passing this presenter, the package name and the view's context. bindView fetches the
 * DiskSpaceMonitor instance for the view's context. The handler is created on the main looper.
 */
package ora.lib.permissionmanager.ui.persenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import h90.DiskSpaceMonitor;

import mvp.PresenterBase;

import jt.ConfigKey;

import mvpview.BaseView;

import l90.AppPermissionsContract;
import l90.AppPermissionsView;

import app.core.BackgroundExecutor;

public class AppPermissionsPresenter extends PresenterBase implements AppPermissionsContract {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DiskSpaceMonitor manager;

    @Override
    public final void loadApps(String packageName) {
        // Does nothing when no view is attached, because the task needs the view's context.
        AppPermissionsView view = (AppPermissionsView) this.view;
        if (view != null) {
            Context context = view.getContext();
            BackgroundExecutor.executor.execute(new ConfigKey(this, packageName, context, 1));
        }
    }

    @Override
    public final void bindView(BaseView view) {
        this.manager = DiskSpaceMonitor.getInstance(((AppPermissionsView) view).getContext());
    }
}
