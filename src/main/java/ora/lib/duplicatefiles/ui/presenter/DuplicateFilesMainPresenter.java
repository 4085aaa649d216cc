/*
 * Presenter for the duplicate-files screen. It runs its find and delete tasks through
 * AsyncTaskRunner, gives each task one of its two shared callback holders, and keeps a reference
 * to each task so cancelTasks can detach it. loadResult shows the stored scanResult when state is
 * Found and otherwise starts a find. A delete works on the groups of the current scanResult. The
 * find, load and delete calls return early when no view is attached.
 */
package ora.lib.duplicatefiles.ui.presenter;

import java.util.HashSet;
import java.util.Set;

import app.core.ThLogger;
import app.duplicates.DeleteDuplicatesTask;
import app.duplicates.FindDuplicatesTask;
import asynctask.AsyncTaskRunner;
import contract.DuplicateFilesPresenterContract;
import contract.DuplicateFilesViewContract;
import duplicatemodel.DuplicateScanResult;
import duplicatescan.DuplicateFileFinder;
import mvp.BasePresenter;
import ora.lib.elvifen.model.FileInfo;

/**
 * Finds the groups of duplicate files and deletes the ones the user selected. The tasks report
 * back through FindCallback and DeleteCallback.
 */
public class DuplicateFilesMainPresenter extends BasePresenter<DuplicateFilesViewContract>
        implements DuplicateFilesPresenterContract {
    public static final ThLogger logger = ThLogger.forClass(DuplicateFilesMainPresenter.class);

    public enum State {
        Idle, Finding, Found
    }

    /**
     * Starts as Idle; findDuplicateFiles checks it against Finding, and loadResult checks it
     * against Found.
     */
    public State state = State.Idle;
    /**
     * Starts as an empty result, so deleteFiles has a groups value to pass even before a scan.
     */
    public DuplicateScanResult scanResult = new DuplicateScanResult();
    public FindDuplicatesTask findTask;
    public DeleteDuplicatesTask deleteTask;
    /**
     * Each holder is created once per presenter and shared by every task of its kind; a task
     * reaches this presenter only while its callbackRef still points to the holder.
     */
    public final FindCallback findCallback = new FindCallback(this);
    public final DeleteCallback deleteCallback = new DeleteCallback(this);

    public static final class FindCallback {
        public final DuplicateFilesMainPresenter presenter;

        public FindCallback(DuplicateFilesMainPresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static final class DeleteCallback {
        public final DuplicateFilesMainPresenter presenter;

        public DeleteCallback(DuplicateFilesMainPresenter presenter) {
            this.presenter = presenter;
        }
    }

    @Override
    public void findDuplicateFiles() {
        DuplicateFilesViewContract view = this.view;
        // A find is not started while state is Finding, and without a view there is no context to
        // build the finder from.
        if (view == null || state == State.Finding) {
            return;
        }
        FindDuplicatesTask task = new FindDuplicatesTask();
        task.finder = new DuplicateFileFinder(view.getContext());
        task.callbackRef = findCallback;
        findTask = task;
        AsyncTaskRunner.execute(task);
    }

    @Override
    public void loadResult() {
        DuplicateFilesViewContract view = this.view;
        if (view == null) {
            return;
        }
        if (state == State.Found) {
            view.showScanResult(scanResult);
        } else {
            findDuplicateFiles();
        }
    }

    @Override
    public void deleteFiles(Set<FileInfo> files) {
        if (view == null) {
            return;
        }
        // The task takes the current groups and a copy of the selection, so later changes to the
        // caller's set do not reach a running delete.
        DeleteDuplicatesTask task = new DeleteDuplicatesTask(0);
        task.groups = scanResult.groups;
        task.filesToDelete = new HashSet<>(files);
        task.callbackRef = deleteCallback;
        deleteTask = task;
        AsyncTaskRunner.execute(task);
    }

    @Override
    public void cancelTasks() {
        if (findTask != null) {
            // callbackRef is cleared before the cancel request, so a task that finishes anyway
            // cannot report to this presenter.
            findTask.callbackRef = null;
            findTask.cancel(true);
            findTask = null;
        }
        if (deleteTask != null) {
            // The delete task is detached but not cancelled, so it keeps running without reporting
            // back.
            deleteTask.callbackRef = null;
            deleteTask = null;
        }
    }
}
