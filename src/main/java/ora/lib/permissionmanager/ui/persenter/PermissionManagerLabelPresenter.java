/*
 * Presenter for permission labels. bindView creates a main-looper handler and gets the
 * DiskSpaceMonitor instance for the view's context. loadLabels queues an xf_2 task, with code 2,
 * on the background executor, passing this presenter and that context.
 */
package ora.lib.permissionmanager.ui.persenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.xf_2;

import h90.DiskSpaceMonitor;

import mvp.PresenterBase;

import mvpview.BaseView;

import l90.PermissionManagerLabelContract;
import l90.PermissionManagerLabelView;

import app.core.BackgroundExecutor;

public class PermissionManagerLabelPresenter extends PresenterBase implements PermissionManagerLabelContract {
    public Handler handler;
    public DiskSpaceMonitor manager;

    @Override
    public final void bindView(BaseView view) {
        // Each call replaces the handler and the manager, so they follow the most recently bound
        // view.
        PermissionManagerLabelView labelView = (PermissionManagerLabelView) view;
        this.handler = new Handler(Looper.getMainLooper());
        this.manager = DiskSpaceMonitor.getInstance(labelView.getContext());
    }

    @Override
    public final void loadLabels() {
        // The task is queued only when a view is attached and it has a non-null context; otherwise
        // the call does nothing.
        PermissionManagerLabelView view = (PermissionManagerLabelView) this.view;
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                BackgroundExecutor.executor.execute(new xf_2(2, this, context));
            }
        }
    }
}
