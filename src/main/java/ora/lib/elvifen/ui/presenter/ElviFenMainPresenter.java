/*
 * Runs a find task for the stored size and age levels and a delete task for a chosen set, both
 * through AsyncTaskRunner. Each new find detaches and cancels the previous one before replacing
 * it. loadFiles reuses the elviFen list only when state is Found and a list is held; otherwise it
 * scans again with the stored levels. Tasks report through listener objects that hold this
 * presenter, and cancelTasks detaches both tasks.
 */
package ora.lib.elvifen.ui.presenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.ThLogger;
import asynctask.AsyncTaskRunner;
import bigfilescontract.IElviFenMainPresenter;
import bigfilescontract.IElviFenMainView;
import elvifen.task.DeleteElviFenTask;
import elvifen.task.FindElviFenTask;
import mvp.BasePresenter;
import ora.lib.elvifen.model.FileInfo;

/**
 * Finds the big files for the chosen size and age levels and deletes the chosen ones. The tasks
 * report back through FindElviFenListener and DeleteElviFenListener.
 */
public class ElviFenMainPresenter extends BasePresenter<IElviFenMainView> implements IElviFenMainPresenter {
    public static final ThLogger LOG = ThLogger.forClass(ElviFenMainPresenter.class);

    public enum FindState {
        Idle, Finding, Found
    }

    public FindState state = FindState.Idle;
    /**
     * Null until a result is stored, which is why loadFiles checks it as well as the state.
     */
    public List<FileInfo> elviFen;
    /**
     * Both levels start at 0 and are kept so that loadFiles can scan again with the last filter
     * used.
     */
    public int sizeLevel;
    public int ageLevel;
    public FindElviFenTask findTask;
    public DeleteElviFenTask deleteTask;

    public static final class FindElviFenListener {
        public final ElviFenMainPresenter presenter;

        public FindElviFenListener(ElviFenMainPresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static final class DeleteElviFenListener {
        public final ElviFenMainPresenter presenter;

        public DeleteElviFenListener(ElviFenMainPresenter presenter) {
            this.presenter = presenter;
        }
    }

    @Override
    public void scanFiles(int sizeLevel, int ageLevel) {
        IElviFenMainView view = this.view;
        if (view == null) {
            return;
        }
        this.sizeLevel = sizeLevel;
        this.ageLevel = ageLevel;
        // The older find is detached and then cancelled, so only the newest filter's result can
        // report back; the field is then replaced.
        if (findTask != null) {
            findTask.callback = null;
            findTask.cancel(true);
        }
        // The levels are passed to the task as given, with no range check here.
        FindElviFenTask task = new FindElviFenTask(view.getContext(), sizeLevel, ageLevel);
        task.callback = new FindElviFenListener(this);
        findTask = task;
        AsyncTaskRunner.execute(task);
    }

    @Override
    public void applyFilter(int sizeLevel, int ageLevel) {
        // Changing the filter triggers a full new scan with the new levels, not a filter over the
        // list already held.
        scanFiles(sizeLevel, ageLevel);
    }

    @Override
    public void loadFiles() {
        IElviFenMainView view = this.view;
        if (view == null) {
            return;
        }
        // Both checks are needed, because state alone does not prove that a list is held.
        if (state == FindState.Found && elviFen != null) {
            view.showScanComplete(elviFen);
        } else {
            scanFiles(sizeLevel, ageLevel);
        }
    }

    @Override
    public void deleteFiles(Set<FileInfo> files) {
        if (view == null) {
            return;
        }
        // The selection is copied, so later edits to the caller's set do not reach the task, and
        // each task gets its own listener.
        DeleteElviFenTask task = new DeleteElviFenTask(new HashSet<>(files));
        task.callback = new DeleteElviFenListener(this);
        deleteTask = task;
        AsyncTaskRunner.execute(task);
    }

    @Override
    public void cancelTasks() {
        if (findTask != null) {
            findTask.callback = null;
            findTask.cancel(true);
            findTask = null;
        }
        if (deleteTask != null) {
            // The delete task is detached but not cancelled, so it keeps running without reporting
            // back.
            deleteTask.callback = null;
            deleteTask = null;
        }
    }
}
