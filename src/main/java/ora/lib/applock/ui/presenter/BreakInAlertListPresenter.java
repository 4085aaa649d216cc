/*
 * Runs the break-in alert list's load, delete and clear work, each job on a new Thread, with
 * handler bound to the main looper. onTakeView installs loadAlerts as the reload action of the
 * MireRiaService singleton and keeps that same reference. onDestroy swaps in a no-op only if the
 * service still holds this presenter's action.
 */
package ora.lib.applock.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.ec_2;

import contract.BreakInAlertListView;
import contract.BreakInAlertsPresenter;

import java.util.HashMap;

import app.security.lock.AppLockOverlayHelper;

import mvp.PresenterBase;

import mvpview.BaseView;

import ora.lib.applock.ui.activity.MireRiaService;

import runnables.AlertsLoadRunnable;

import workers.AlertDeleteRunnable;
import workers.AlertsClearRunnable;

public class BreakInAlertListPresenter extends PresenterBase implements BreakInAlertsPresenter {
    public Handler handler;
    public AppLockOverlayHelper overlayHelper;
    private Object reloadAction;

    @Override
    public final void clearAlerts() {
        new Thread(new AlertsClearRunnable(this)).start();
    }

    @Override
    public final void loadAlerts() {
        new Thread(new AlertsLoadRunnable(this, 1)).start();
    }

    @Override
    public final void onDestroy() {
        // handler comes from onTakeView, which must have run first. Removing all callbacks drops
        // anything still posted to it.
        handler.removeCallbacksAndMessages(null);
        MireRiaService service = MireRiaService.getInstance();
        if (service.reload == reloadAction) {
            service.reload = () -> {};
        }
    }

    @Override
    public final void onTakeView(BaseView uiView) {
        BreakInAlertListView view = ((BreakInAlertListView) uiView);
        this.overlayHelper = AppLockOverlayHelper.getInstance(view.getContext());
        this.handler = new Handler(Looper.getMainLooper());
        // The screen's MireRiaService.refresh() at the end of its onCreate loads this screen's list.
        MireRiaService.getInstance().reload = this::loadAlerts;
        // The field is read back instead of taken from a second this::loadAlerts, because each
        // method reference evaluation may create a new object and onDestroy compares by identity.
        this.reloadAction = MireRiaService.getInstance().reload;
    }

    @Override
    public final void deleteAlert(int index, long id, String s) {
        new Thread(new AlertDeleteRunnable(this, id, s, index)).start();
    }

    @Override
    public final void deleteAlerts(HashMap<Long, String> hashMap) {
        new Thread(new ec_2(2, this, hashMap)).start();
    }
}
