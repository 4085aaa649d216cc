/*
 * Presenter that loadData drives by queuing a vf_2 task, with code 2, on the background executor.
 * bindView creates the main-looper handler and gets the DiskSpaceMonitor instance. Both fields
 * stay null until bindView runs.
 */
package ora.lib.permissionmanager.ui.persenter;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.vf_2;

import h90.DiskSpaceMonitor;

import mvp.PresenterBase;

import mvpview.BaseView;

import l90.PermissionManagerAppContract;
import l90.PermissionManagerAppView;

import app.core.BackgroundExecutor;

public class PermissionManagerAppPresenter extends PresenterBase implements PermissionManagerAppContract {
    public Handler handler;
    public DiskSpaceMonitor manager;

    @Override
    public final void bindView(BaseView view) {
        PermissionManagerAppView appView = (PermissionManagerAppView) view;
        this.handler = new Handler(Looper.getMainLooper());
        this.manager = DiskSpaceMonitor.getInstance(appView.getContext());
    }

    @Override
    public final void loadData() {
        // Unlike the other presenters' loaders, this one does not check for an attached view
        // first.
        BackgroundExecutor.executor.execute(new vf_2(this, 2));
    }
}
