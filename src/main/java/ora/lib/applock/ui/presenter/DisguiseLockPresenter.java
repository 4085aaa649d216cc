/*
 * Backs the disguise lock screen with background jobs whose results come back on the main thread.
 * onStart checks is_disguise_lock_inited in the "app_lock" preferences. When the flag is set it
 * runs LoadDisguiseAppsTask with disguiseListener as callback; otherwise it runs a reactive init
 * chain. That chain, refreshDisguiseState and reloadDisguiseApps share one shape: a
 * SourceObservable mapped by a second function, run on SchedulerPool.BACKGROUND, observed on
 * MainThreadSchedulers.main() and held in a CallbackObserver for disposal. Single-app add and
 * remove and the all-apps switch run on BackgroundExecutor.EXECUTOR, and the switch ends with a
 * refresh posted through handler.
 */
package ora.lib.applock.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.adview.f0_2;
import com.applovin.impl.qf_2;
import com.ironsource.sk_2;

import app.core.BackgroundExecutor;
import app.core.ThLogger;

import consumers.DisguiseInitConsumer;

import contract.DisguiseAppPresenter;
import contract.DisguiseLockView;

import disposal.DisposeHelper;

import executor.TaskExecutor;

import functions.FunctionDefaults;

import io.bidmachine.b0_2;
import io.bidmachine.s_2;
import io.bidmachine.u_2;
import io.bidmachine.v_2;

import java.util.Objects;

import app.applock.AppLockManager;

import mainthread.MainThreadSchedulers;

import mappers.DisguiseResultMapper;

import app.applock.model.DisguiseAppItem;

import mvp.PresenterBase;

import mvpview.BaseView;

import reactive.Stream;

import observers.CallbackObserver;

import reactive.MappedObservable;
import reactive.ScheduledObservable;
import reactive.SourceObservable;

import schedulers.SchedulerPool;

import reactive.TaskScheduler;

import app.applock.task.LoadDisguiseAppsTask;

import workers.DisguiseAppsListener;
import workers.DisguiseCheckConsumer;
import workers.DisguiseLoadSource;

public class DisguiseLockPresenter extends PresenterBase implements DisguiseAppPresenter {
    public static final ThLogger logger = ThLogger.forClass(DisguiseLockPresenter.class);

    /**
     * Each observer belongs to the latest run of one chain and is kept so a rerun or lifecycle
     * step can dispose it. The init observer is for onStart's first-run chain, check is for
     * refreshDisguiseState, and load is for reloadDisguiseApps.
     */
    public CallbackObserver initSubscription;
    public CallbackObserver checkSubscription;
    public CallbackObserver loadSubscription;

    public DisguiseAppsListener disguiseListener;
    /**
     * Holds the LoadDisguiseAppsTask that onStart starts, and onStop detaches and cancels it.
     */
    public LoadDisguiseAppsTask saveTask;

    /**
     * Set in onTakeView, and setAllDisguised reaches the database and context through it.
     */
    public AppLockManager prefsHelper;
    public Handler handler;


    @Override
    public final void refreshDisguiseState() {
        // The previous check is disposed before a new one starts, so only the latest result
        // reaches DisguiseCheckConsumer.
        if (checkSubscription != null && !checkSubscription.isDisposed()) {
            DisposeHelper.dispose(checkSubscription);
        }
        SourceObservable source = new SourceObservable<>(new b0_2(this));
        MappedObservable mapped = new MappedObservable<>(source, new qf_2(this, 4));
        TaskScheduler scheduler = SchedulerPool.BACKGROUND;
        // Throws NullPointerException with the message "scheduler is null" if the pool's
        // background scheduler is unset.
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The source and the mapping run on the background scheduler, and observeOn moves delivery
        // to the main thread.
        Stream observable = new ScheduledObservable<>(mapped, scheduler).observeOn(MainThreadSchedulers.main());
        CallbackObserver observer = new CallbackObserver<>(new DisguiseCheckConsumer(this),
                FunctionDefaults.ERROR_HANDLER, FunctionDefaults.NO_ACTION);
        observable.subscribe(observer);
        checkSubscription = observer;
    }

    @Override
    public final void addDisguiseApp(DisguiseAppItem item) {
        BackgroundExecutor.EXECUTOR.execute(new f0_2(1, this, item));
    }


    /**
     * Disposes the check and load chains and drops posted refreshes, leaving the init chain and
     * the load task to onStop. handler must have been created by onTakeView.
     */
    @Override
    public final void onDestroy() {
        if (checkSubscription != null && !checkSubscription.isDisposed()) {
            DisposeHelper.dispose(checkSubscription);
        }
        if(loadSubscription != null && !loadSubscription.isDisposed()) {
            DisposeHelper.dispose(loadSubscription);
        }

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStart() {
        DisguiseLockView view = (DisguiseLockView) attachedView;
        if (view == null) {
            return;
        }

        SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A missing preferences object or a missing key counts as not initialised.
        boolean isInit = sharedPreferences == null ? false : sharedPreferences.getBoolean("is_disguise_lock_inited", false);

        if (isInit) {
            Context context = view.getContext();
            LoadDisguiseAppsTask task = new LoadDisguiseAppsTask();
            task.appLockManager = AppLockManager.getInstance(task.appContext = context.getApplicationContext());
            saveTask = task;
            if (disguiseListener == null) {
                disguiseListener = new DisguiseAppsListener(this);
            }
            task.callbackRef = disguiseListener;
            TaskExecutor.execute(task, new Void[0]);
        } else {
            SourceObservable source = new SourceObservable<>(new u_2(this));
            MappedObservable mapped = new MappedObservable<>(source, new v_2(this));
            TaskScheduler scheduler = SchedulerPool.BACKGROUND;
            Objects.requireNonNull(scheduler, "scheduler is null");
            Stream observable = new ScheduledObservable<>(mapped, scheduler).observeOn(MainThreadSchedulers.main());
            DisguiseInitConsumer initConsumer = new DisguiseInitConsumer(this);
            FunctionDefaults.ErrorHandler errorHandler = FunctionDefaults.ERROR_HANDLER;
            FunctionDefaults.NoAction noAction = FunctionDefaults.NO_ACTION;
            CallbackObserver observer = new CallbackObserver<>(initConsumer, errorHandler, noAction);
            observable.subscribe(observer);
            initSubscription = observer;
        }
    }

    @Override
    public final void onStop() {
        // The task is detached before cancel. disguiseListener is nulled as well, and onStart
        // creates a new one when needed.
        if (saveTask != null) {
            saveTask.callbackRef = null;
            saveTask.cancel(true);
            saveTask = null;
            disguiseListener = null;
        }

        if (initSubscription != null && !initSubscription.isDisposed()) {
            DisposeHelper.dispose(initSubscription);
        }
    }

    @Override
    public final void onTakeView(BaseView uiView) {
        DisguiseLockView view = (DisguiseLockView) uiView;
        this.handler = new Handler(Looper.getMainLooper());
        this.prefsHelper = AppLockManager.getInstance(view.getContext());
        this.disguiseListener = new DisguiseAppsListener(this);
    }

    /**
     * Same chain shape as refreshDisguiseState, with DisguiseLoadSource feeding
     * DisguiseResultMapper and s_2 receiving the result. The previous load is disposed first.
     */
    @Override
    public final void reloadDisguiseApps() {
        if(loadSubscription != null && !loadSubscription.isDisposed()) {
            DisposeHelper.dispose(loadSubscription);
        }

        SourceObservable source = new SourceObservable<>(new DisguiseLoadSource(this));
        MappedObservable mapped = new MappedObservable<>(source, new DisguiseResultMapper(this));
        TaskScheduler scheduler = SchedulerPool.BACKGROUND;
        Objects.requireNonNull(scheduler, "scheduler is null");
        Stream observable = new ScheduledObservable<>(mapped, scheduler).observeOn(MainThreadSchedulers.main());
        CallbackObserver observer = new CallbackObserver<>(new s_2(this),
                FunctionDefaults.ERROR_HANDLER, FunctionDefaults.NO_ACTION);
        observable.subscribe(observer);
        loadSubscription = observer;
    }

    /**
     * The title action disguises all locked apps and reset undisguises them, and both go through
     * setAllDisguised.
     */
    @Override
    public final void onTitleActionClicked() {
        setAllDisguised(true);
    }

    @Override
    public final void onTitleResetClicked() {
        setAllDisguised(false);
    }

    /** Marks every locked app disguised or not, off the UI thread, then shows the list again. */
    private void setAllDisguised(final boolean disguised) {
        BackgroundExecutor.EXECUTOR.execute(() -> {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("disguise_lock", disguised ? 1 : 0);
            // A null where clause and null arguments update every row of locked_app. update
            // returns the number of changed rows, for example 0 when the table is empty.
            int count = prefsHelper.databaseHolder.helper.getWritableDatabase().update("locked_app", values, null, null);
            // Config change 13 is sent only when at least one row changed.
            if (count > 0) {
                ora.lib.applock.config.ConfigChangeController.sendConfigChanged(13, prefsHelper.context);
            }
            // Posting through handler runs refreshDisguiseState on the main looper instead of the
            // executor thread. It also lets onDestroy's removeCallbacksAndMessages drop a refresh
            // that is still waiting.
            handler.post(this::refreshDisguiseState);
        });
    }

    @Override
    public final void removeDisguiseApp(DisguiseAppItem item) {
        BackgroundExecutor.EXECUTOR.execute(new sk_2(5, this, item));
    }
}
