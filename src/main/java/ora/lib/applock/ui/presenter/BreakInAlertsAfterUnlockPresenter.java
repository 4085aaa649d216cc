/*
 * Presenter for break-in alerts shown after an unlock. onTakeView gets the AppLockOverlayHelper
 * for the view's context, onStart queues work on BackgroundExecutor.EXECUTOR, and onStop runs work
 * on a new Thread. handler is built at construction on the main looper, so it exists before any
 * view is taken.
 */
package ora.lib.applock.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.qk_2;
import com.ironsource.rk_2;

import app.core.BackgroundExecutor;

import contract.BreakInAlertsAfterUnlockView;

import app.security.lock.AppLockOverlayHelper;

import mvp.PresenterBase;

import mvpview.BaseView;

public class BreakInAlertsAfterUnlockPresenter extends PresenterBase {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AppLockOverlayHelper overlayHelper;

    @Override
    public final void onTakeView(BaseView view) {
        this.overlayHelper = AppLockOverlayHelper.getInstance(((BreakInAlertsAfterUnlockView) view).getContext());
    }

    @Override
    public final void onStart() {
        BackgroundExecutor.EXECUTOR.execute(new rk_2(this, 3));
    }

    @Override
    public final void onStop() {
        new Thread(new qk_2(this, 1)).start();
    }
}
