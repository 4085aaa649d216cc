package ora.lib.alvavel.ui.presenter;

import asynctask.AsyncTaskRunner;

import app.messaging.ScanCallback;

import disposal.DisposeHelper;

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
import app.photo.group.MediaItem;
import app.photo.group.PhotoGroup;

import app.alvavel.task.AlvaVelCleanTask;
import app.alvavel.task.FindSimilarPhotosTask;
import app.ui.contract.ScanViewContract;
import app.ui.contract.SelectionViewContract;

import executor.TaskExecutor;

import similartask.GroupPhotosTask;
import similartask.ScanSimilarPhotosTask;

import subjects.EventSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.core.ThLogger;

public class AlvaVelMainPresenter extends BasePresenter<ScanViewContract> implements AlvaVelPresenter, SelectionViewContract {
    public static final ThLogger logger = ThLogger.forClass(AlvaVelMainPresenter.class);
    public static final ThLogger LOGGER = logger;
    public static final ThLogger LOG = logger;
    /** Where the find task of this screen is: started, or ended with its groups kept here. */
    public ScanState scanState;
    /** The groups found (and left after cleaning), shown again when the screen is recreated. */
    public ArrayList<PhotoGroup> photoGroups;
    public long totalPhotosSize;
    public FindSimilarPhotosTask findTask;
    public AlvaVelCleanTask cleanTask;
    public final FindPhotosCallback findPhotosCallback = new FindPhotosCallback(this);
    public final CleanPhotosCallback cleanPhotosCallback = new CleanPhotosCallback(this);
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
            SubscriptionObserver observer = new SubscriptionObserver<>(new ScanCallback(this), Callbacks.missingErrorHandler, Callbacks.emptyAction);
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

    /** Finds the similar photos of the device; the task reports back through findPhotosCallback. */
    @Override
    public void scanSimilarPhotos() {
        ScanViewContract scanView = view;
        if (scanView == null) {
            return;
        }
        if (findTask != null) {
            findTask.callback = null;
            findTask.cancel(true);
        }
        findTask = new FindSimilarPhotosTask(scanView.getContext());
        findTask.callback = findPhotosCallback;
        TaskExecutor.execute(findTask, new Void[0]);
    }

    /**
     * Shows the groups again on a recreated screen: the kept result when the find has ended, or
     * nothing yet while it still runs (its result arrives through the callback). Without either,
     * a new find starts.
     */
    @Override
    public void loadSimilarPhotos() {
        ScanViewContract scanView = view;
        if (scanView == null) {
            return;
        }
        if (scanState == ScanState.End && photoGroups != null) {
            scanView.showGroupsWithSize(photoGroups, totalPhotosSize);
        } else if (scanState != ScanState.Start) {
            scanSimilarPhotos();
        }
    }

    /** Moves the chosen photos to the recycle bin and takes them out of their groups. */
    @Override
    public void showSelection(Set<MediaItem> selected) {
        ScanViewContract scanView = view;
        if (scanView == null || photoGroups == null) {
            return;
        }
        cleanTask = new AlvaVelCleanTask(scanView.getContext(), photoGroups, selected);
        cleanTask.callback = cleanPhotosCallback;
        TaskExecutor.execute(cleanTask, new Void[0]);
    }

    /** Forgets the kept result, so the next load finds again. */
    @Override
    public void clearSelection() {
        photoGroups = null;
        totalPhotosSize = 0;
        scanState = null;
    }

    /** Stops the find and clean tasks of this screen. */
    @Override
    public void hideSelection() {
        if (findTask != null) {
            findTask.callback = null;
            findTask.cancel(true);
            findTask = null;
            scanState = null;
        }
        if (cleanTask != null) {
            cleanTask.callback = null;
            cleanTask = null;
        }
    }

    @Override
    public void onDropView() {
        hideSelection();
        stopTasks();
    }

    public enum ScanState {
        Start, End
    }

    /** Receives the find task's start, progress and result for this presenter. */
    public static final class FindPhotosCallback {
        public final AlvaVelMainPresenter presenter;

        public FindPhotosCallback(AlvaVelMainPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /** Receives the clean task's start, progress and result for this presenter. */
    public static final class CleanPhotosCallback {
        public final AlvaVelMainPresenter presenter;

        public CleanPhotosCallback(AlvaVelMainPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /** One result for the screen: either the start of a grouping, or its groups. */
    public static final class ScanResult {
        public boolean started;
        public List<PhotoGroup> groups;
    }
}
