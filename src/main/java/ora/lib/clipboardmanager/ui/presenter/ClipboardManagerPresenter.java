/*
 * Presenter for the clipboard history screen: each user action starts one background task against
 * the clip store, and history reloads are driven by a signal. onTakeView must run first, since it
 * sets clipboardHelper and wires clipChangeSignal through ClipHistoryLoader into a subscriber
 * built with ClipHistoryConsumer. After that, onViewStart, onRefresh and each
 * ClipContentChangedEvent hand LOCK to that signal. Every task started is kept in its own field
 * with one of the shared callback objects, and onDropView detaches those callbacks, cancels the
 * tasks and releases the subscription. onViewStart and onViewStop bracket the EventBus
 * registration.
 */
package ora.lib.clipboardmanager.ui.presenter;

import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import org.greenrobot.eventbus.EventBus;

import app.core.ThLogger;
import app.util2.InstallInfoAction;

import executor.TaskExecutor;

import clipboard.ClipboardDao;
import clipboard.controller.AppUsageTracker;
import s40.ClipContentChangedEvent;
import clipboard.history.ClipHistoryConsumer;
import clipboard.history.ClipHistoryLoader;
import clipboard.task.DeleteClipContentTask;
import clipboard.task.LoadClipContentsTask;
import clipboard.task.RemoveClipContentTask;
import clipboard.task.UpdateClipContentTask;
import clipboard.ui.ClipBaseView;
import clipboard.ui.ClipboardView;

import ez.b_2;

import ora.lib.clipboardmanager.model.ClipContent;

import org.greenrobot.eventbus.ThreadMode;

import mvp.PresenterBase;

import td0.j_2;

import mvpview.BaseView;

import vy.g_2;

import yy.c_2;

public class ClipboardManagerPresenter extends PresenterBase implements ClipboardView {
    /**
     * A plain Object used as the value handed to clipChangeSignal at every trigger.
     */
    public static final Object LOCK = new Object();
    public static final ThLogger LOGGER = ThLogger.forClass(ClipboardManagerPresenter.class);
    /**
     * Set in onTakeView; onRefresh and onClear dereference it, so they throw a
     * NullPointerException if called before the view is taken.
     */
    public AppUsageTracker clipboardHelper;
    public final b_2<Object> clipChangeSignal = new b_2<>();
    /**
     * Subscriber created in onTakeView and kept so onDropView can release it.
     */
    public c_2 contentSubscription;
    /**
     * Only the latest task of each kind is held: starting a second one overwrites the field, so
     * onDropView cancels only that latest task.
     */
    public DeleteClipContentTask deleteClipTask;
    public final DeleteCallback deleteCallback = new DeleteCallback();
    /**
     * Callback handed to the LoadClipContentsTask started by onClearAll.
     */
    public final LoadCallback placeholderToken = new LoadCallback();
    public RemoveClipContentTask removeTask;
    public LoadClipContentsTask loadTask;
    public UpdateClipContentTask updateTask;
    public final UpdateCallback updateCallback = new UpdateCallback();

    public final ClearCallback clearCallback = new ClearCallback();

    /** Shows the clearing dialog while the whole history is cleared, and closes it at the end. */
    public final class LoadCallback implements LoadClipContentsTask.Callback {
        @Override
        public final void onStart(String taskId) {
            // The view may already be dropped when the task reports back, so each view call is
            // guarded against null.
            ClipBaseView clipBaseView = (ClipBaseView) ClipboardManagerPresenter.this.view;
            if (clipBaseView != null) {
                clipBaseView.showMessage(taskId);
            }
        }

        @Override
        public final void onComplete(boolean success) {
            // Failure is only logged; showProgress below still runs whatever the outcome.
            if (!success) {
                LOGGER.error("Fail to clear clip contents", null);
            }
            ClipBaseView clipBaseView = (ClipBaseView) ClipboardManagerPresenter.this.view;
            if (clipBaseView != null) {
                clipBaseView.showProgress();
            }
        }
    }

    @Override
    public final void onClearAll() {
        // Nothing happens without a view, because the task needs the view's Context to get the
        // AppUsageTracker.
        ClipBaseView clipboardView = (ClipBaseView) this.view;
        if (clipboardView != null) {
            // The system primary clip is replaced before the stored contents are cleared.
            onRefresh();
            Context context = clipboardView.getContext();
            LoadClipContentsTask task = new LoadClipContentsTask();
            task.controller = AppUsageTracker.getInstance(context);
            this.loadTask = task;
            task.callback = this.placeholderToken;
            TaskExecutor.execute(task, new Void[0]);
        }
    }

    @Override
    public final void onItemSelected(ClipContent clipContent) {
        ClipBaseView clipboardView = (ClipBaseView) this.view;
        if (clipboardView != null) {
            // Runs DeleteClipContentTask on just this one item; its failures reach DeleteCallback,
            // which only logs them.
            DeleteClipContentTask task = new DeleteClipContentTask(clipboardView.getContext());
            this.deleteClipTask = task;
            task.callback = this.deleteCallback;
            TaskExecutor.execute(task, new ClipContent[]{clipContent});
        }
    }

    @Override
    public final void onItemRenamed(ClipContent clipContent, String text) {
        ClipBaseView clipboardView = (ClipBaseView) this.view;
        if (clipboardView != null) {
            Context context = clipboardView.getContext();
            // The item and the new text go in as fields rather than execute arguments, which is
            // why the task runs with an empty Void array.
            UpdateClipContentTask task = new UpdateClipContentTask();
            task.controller = AppUsageTracker.getInstance(context);
            task.content = clipContent;
            task.text = text;
            this.updateTask = task;
            task.callback = this.updateCallback;
            TaskExecutor.execute(task, new Void[0]);
        }
    }

    @Override
    public final void onItemDeleted(ClipContent clipContent) {
        ClipBaseView clipboardView = (ClipBaseView) this.view;
        if (clipboardView != null) {
            // Unlike onItemSelected, this uses RemoveClipContentTask, whose failures ClearCallback
            // logs.
            RemoveClipContentTask task = new RemoveClipContentTask(clipboardView.getContext());
            this.removeTask = task;
            task.callback = this.clearCallback;
            TaskExecutor.execute(task, new ClipContent[]{clipContent});
        }
    }

    @Override
    public final void onClear() {
        // The update runs on a new raw thread, not through TaskExecutor, so onDropView has nothing
        // to cancel for it.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                AppUsageTracker tracker = ClipboardManagerPresenter.this.clipboardHelper;
                SQLiteDatabase writableDatabase = new ClipboardDao(tracker.context).database.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("isviewed", Integer.valueOf(1));
                // A null where clause updates every row, so all stored clips get isviewed set to
                // 1.
                writableDatabase.update("clip_content", values, null, null);
            }
        }).start();
    }

    @Override
    public final void onRefresh() {
        // The new primary clip has null text and a label of clear_by_fc_ followed by the current
        // milliseconds, so each call sets a distinct label.
        this.clipboardHelper.clipboardManager.setPrimaryClip(ClipData.newPlainText("clear_by_fc_" + System.currentTimeMillis(), null));
        // LOCK is then handed to clipChangeSignal, the source of the chain built in onTakeView.
        this.clipChangeSignal.d(LOCK);
    }

    @Override
    public final void onDropView() {
        c_2 subscription = this.contentSubscription;
        // The field is nulled after release so a repeated onDropView skips this block.
        if (subscription != null && !subscription.b()) {
            this.contentSubscription.getClass();
            zy.b_2.a(this.contentSubscription);
            this.contentSubscription = null;
        }
        DeleteClipContentTask deleteTask = this.deleteClipTask;
        if (deleteTask != null) {
            // Each callback is detached before cancel(true), so a task that outlives the view no
            // longer references this presenter's callback objects; the field is then cleared.
            deleteTask.callback = null;
            deleteTask.cancel(true);
            this.deleteClipTask = null;
        }
        RemoveClipContentTask removeClipTask = this.removeTask;
        if (removeClipTask != null) {
            removeClipTask.callback = null;
            removeClipTask.cancel(true);
            this.removeTask = null;
        }
        LoadClipContentsTask loadClipTask = this.loadTask;
        if (loadClipTask != null) {
            loadClipTask.callback = null;
            loadClipTask.cancel(true);
            this.loadTask = null;
        }
        UpdateClipContentTask updateClipTask = this.updateTask;
        if (updateClipTask != null) {
            updateClipTask.callback = null;
            updateClipTask.cancel(true);
            this.updateTask = null;
        }
    }

    @Override
    public final void onViewStart() {
        // LOCK is handed to the signal each time onViewStart runs, not only when the view is first
        // taken.
        this.clipChangeSignal.d(LOCK);
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onViewStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onTakeView(BaseView baseView) {
        this.clipboardHelper = AppUsageTracker.getInstance(((ClipBaseView) baseView).getContext());
        b_2<Object> signal = this.clipChangeSignal;
        signal.getClass();
        // clipChangeSignal is the source, the chain passes through a ClipHistoryLoader built with
        // this presenter, and it ends at a subscriber whose two handlers are ClipHistoryConsumer
        // and InstallInfoAction.
        oy.a_2 observable = new vy.e_2<>(new g_2<>(signal).a(fz.a_2.c), new ClipHistoryLoader(this)).a(ny.a_2.a());
        c_2 subscriber = new c_2<>(new ClipHistoryConsumer(this), new InstallInfoAction());
        observable.b(subscriber);
        this.contentSubscription = subscriber;
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onClipContentChangedEvent(ClipContentChangedEvent event) {
        // Each change event hands LOCK to the same signal used by onViewStart and onRefresh.
        this.clipChangeSignal.d(LOCK);
    }
}
