package ora.lib.alvavel.ui.presenter;

import asynctask.AsyncTaskRunner;

import callbacks.ResultConsumer;

import disposables.DisposeHelper;

import functions.Callbacks;

import mainthread.MainThreadSchedulers;

import mvp.BasePresenter;

import mvpview.MvpView;

import observers.SubscriptionObserver;

import operators.ThrottledSource;

import reactive.Stream;
import reactive.TaskScheduler;

import schedulers.BackgroundSchedulers;

import similarcontract.AlvaVelPresenter;
import similarcontract.AlvaVelView;

import similarmodel.Photo;
import app.photo.group.PhotoGroup;

import similartask.GroupPhotosTask;
import similartask.ScanSimilarPhotosTask;

import subjects.EventSubject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.core.ThLogger;

public class AlvaVelMainPresenter extends BasePresenter implements AlvaVelPresenter {
    public static final ThLogger logger = ThLogger.forClass(AlvaVelMainPresenter.class);
    public GroupPhotosTask groupTask;
    public ScanSimilarPhotosTask scanTask;
    public List<PhotoGroup> groups;
    public SubscriptionObserver subscription;
    public final EventSubject<AlvaVelMainPresenter.ResultState> resultRelay = new EventSubject<>();
    public final GroupPhotosTask.Listener groupTaskListener = new GroupPhotosTask.Listener() {
    };
    public final ScanSimilarPhotosTask.Listener scanTaskListener = new ScanSimilarPhotosTask.Listener() {
    };

    public AlvaVelMainPresenter() {
    }

    /**
     * Does nothing when no view is attached, so no scan starts before attachView.
     */
    @Override
    public final void startScan() {
        AlvaVelView alvaVelView = (AlvaVelView) view;
        if (alvaVelView == null) {
            return;
        }

        this.scanTask = new ScanSimilarPhotosTask(alvaVelView.getContext());
        this.scanTask.listener = this.scanTaskListener;
        AsyncTaskRunner.run(this.scanTask, new Void[0]);
    }

    @Override
    public final void startGrouping(Set<Photo> photos) {
        AlvaVelView alvaVelView = (AlvaVelView) view;
        if (alvaVelView == null) {
            return;
        }

        // The current groups and the chosen photos go to the task together.
        this.groupTask = new GroupPhotosTask(alvaVelView.getContext(), this.groups, photos);
        this.groupTask.listener = this.groupTaskListener;
        AsyncTaskRunner.run(this.groupTask, new Void[0]);
    }

    @Override
    public final void stopTasks() {
        if (this.scanTask != null) {
            // The listener is detached before cancelling, so a task that is still running cannot
            // call back into this presenter after stop.
            this.scanTask.listener = null;
            this.scanTask.cancel(true);
            this.scanTask = null;
        }

        if (this.groupTask != null) {
            this.groupTask.listener = null;
            this.groupTask.cancel(true);
            this.groupTask = null;
        }

        // An already finished subscription is not disposed, and its reference is kept.
        if (this.subscription != null && !this.subscription.isFinished()) {
            DisposeHelper.dispose(this.subscription);
            this.subscription = null;
        }
    }

    /**
     * Result states pushed to resultRelay are throttled on the computation scheduler before they
     * reach the consumer.
     */
    @Override
    public final void attachView(MvpView mvpView) {
        AlvaVelView alvaVelView = (AlvaVelView) mvpView;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        TaskScheduler scheduler = BackgroundSchedulers.computation;

        if (unit == null) {
            throw new NullPointerException("unit is null");
        } else if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        } else {
            // Throttled result updates are delivered on the main thread
            Stream stream = new ThrottledSource<>(this.resultRelay, unit, scheduler).observeOn(MainThreadSchedulers.main());
            SubscriptionObserver observer = new SubscriptionObserver<>(new ResultConsumer(this), Callbacks.missingErrorHandler, Callbacks.emptyAction);
            stream.subscribe(observer);
            // Kept so stopTasks can dispose it; a later attach replaces it without disposing the
            // earlier one.
            this.subscription = observer;
        }
    }

    /**
     * One update sent through resultRelay; done stays false unless set.
     */
    public static final class ResultState {
        public List<PhotoGroup> groups;
        public boolean done;

        public ResultState() {
            this.done = false;
        }
    }
}
