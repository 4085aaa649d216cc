/*
 * Presenter for the main junk-notification screen; it pushes loading and cleaning work onto
 * BackgroundExecutor as runnables that receive this presenter. onStart loads the list and
 * subscribes to the EventBus, and onStop unsubscribes. Each NotificationInterceptedEvent received
 * in between triggers another load. cleanAllNotifications starts the view's animation before the
 * clean is queued, so the animation runs while the work happens.
 */
package ora.lib.telsara.ui.presenter;

import android.os.Handler;
import android.os.Looper;
import org.greenrobot.eventbus.EventBus;

import b90.TelsaRaMainContract;
import b90.TelsaRaMainView;

import app.runnables.ActionRunnable;
import app.runnables.CallbackRunnable;
import app.runnables.CleanRunnable;

import mvp.PresenterBase;

import mvpview.BaseView;

import ora.lib.telsara.model.JunkNotificationInfo;

import org.greenrobot.eventbus.ThreadMode;

import td0.j_2;

import app.core.BackgroundExecutor;
import app.core.ThLogger;

import usage.NetworkUsageRecorder;

import x80.NotificationInterceptedEvent;

public class TelsaRaMainPresenter extends PresenterBase implements TelsaRaMainContract {

    public static final ThLogger LOG = ThLogger.forClass(TelsaRaMainPresenter.class);
    public NetworkUsageRecorder notificationConfig;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void cleanAllNotifications() {
        TelsaRaMainView view = (TelsaRaMainView) this.view;
        // With no attached view there is no animation to start, and the clean is skipped as well.
        if (view == null) {
            return;
        }

        view.startCleanAnimation();
        BackgroundExecutor.executor.execute(new CleanRunnable(this, 0));
    }

    @Override
    public void cleanNotification(final JunkNotificationInfo notification) {
        BackgroundExecutor.executor.execute(new CallbackRunnable(0, this, notification));
    }

    @Override
    public void onStart() {
        loadJunkNotifications();
        // The check prevents registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void loadJunkNotifications() {
        LOG.debug("==> loadJunkNotifications");
        BackgroundExecutor.executor.execute(new ActionRunnable(this, 0));
    }

    /**
     * The event arrives on the main thread, but the reload it triggers still runs on the
     * background executor.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    public void onNotificationInterceptedEvent(NotificationInterceptedEvent event) {
        LOG.debug("==> onNotificationInterceptedEvent");
        loadJunkNotifications();
    }

    @Override
    public void attachView(BaseView view) {
        // The view must be a TelsaRaMainView; only its context is used here, to get the
        // config.
        notificationConfig = NetworkUsageRecorder.getInstance(((TelsaRaMainView) view).getContext());
    }
}
