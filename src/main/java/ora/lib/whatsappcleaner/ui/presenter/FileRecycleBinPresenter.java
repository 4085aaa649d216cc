/*
 * Presenter behind the recycle bin screen. It runs a delete task or a restore task over a set of
 * recycled files on the shared task executor and passes their results to the attached view.
 * Starting either task first cancels and detaches the previous task of that kind, and destroyView
 * cancels both, so results from an abandoned task are cut off. The listeners read the inherited
 * view field when they fire and skip the update if it is null.
 */
package ora.lib.whatsappcleaner.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import executor.TaskExecutor;

import business.FileRecycleBinManager;

import cleantask.DeleteRecycledFilesTask;
import cleantask.RestoreRecycledFilesTask;

import com.applovin.impl.mc_2;

import contract.RecycleBinPresenter;
import contract.RecycleBinView;

import app.core.BackgroundExecutor;

import java.util.HashSet;

import mvp.PresenterBase;

import mvpview.BaseView;

import ora.lib.whatsappcleaner.model.RecycledFile;

public class FileRecycleBinPresenter extends PresenterBase<RecycleBinView> implements RecycleBinPresenter {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Turns a set of files into one total. For sizes 100 and 250 bytes the view gets 350, and an
     * empty set gives 0. A null set is ignored and leaves the view unchanged.
     */
    public final RestoreRecycledFilesTask.Listener scanListener = new RestoreRecycledFilesTask.Listener() {
        @Override
        public void onScannedFilesUpdate(HashSet<RecycledFile> files) {
            if (files == null) {
                return;
            }
            long totalSize = 0;
            for (RecycledFile file : files) {
                totalSize += file.size;
            }
            RecycleBinView recycleBinView = view;
            if (recycleBinView != null) {
                recycleBinView.updateFileSize(totalSize);
            }
        }
    };
    public final DeleteRecycledFilesTask.Listener deleteListener = new DeleteRecycledFilesTask.Listener() {
        @Override
        public void onFilesDeleted(HashSet<RecycledFile> deletedFiles) {
            RecycleBinView recycleBinView = view;
            if (recycleBinView != null) {
                recycleBinView.onFilesDeleted(deletedFiles);
            }
        }
    };
    public RestoreRecycledFilesTask scanTask;
    public DeleteRecycledFilesTask deleteTask;
    public FileRecycleBinManager fileRecycleBinManager;

    @Override
    public final void attachView(RecycleBinView baseView) {
        RecycleBinView recycleBinView = baseView;
        // A new manager is built from the view's context on each attach. The delete and restore
        // tasks each get their own manager instead of sharing this one.
        fileRecycleBinManager = new FileRecycleBinManager(recycleBinView.getContext());
    }

    @Override
    public final void loadData() {
        BackgroundExecutor.executor.execute(new mc_2(this, 3));
    }

    @Override
    public final void destroyView() {
        // Cancelling with interruption and clearing the listener keeps a running task from calling
        // back into a torn-down view. Nulling the field lets later calls start clean.
        if (deleteTask != null) {
            deleteTask.cancel(true);
            deleteTask.listener = null;
            deleteTask = null;
        }

        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask.listener = null;
            scanTask = null;
        }
    }

    @Override
    public final void deleteFiles(HashSet<RecycledFile> files) {
        // The previous delete task is cancelled and detached before the view check, so it is
        // stopped even when no new task can start. In that case the field still refers to the
        // cancelled task.
        if (deleteTask != null) {
            deleteTask.cancel(true);
            deleteTask.listener = null;
        }

        RecycleBinView recycleBinView = view;
        if (recycleBinView == null) {
            return;
        }

        Context context = recycleBinView.getContext();
        DeleteRecycledFilesTask task = new DeleteRecycledFilesTask();
        // The counters are reset explicitly, so every run counts from zero.
        task.successCount = 0;
        task.failCount = 0;
        task.files = files;
        task.recycleBinManager = new FileRecycleBinManager(context);
        deleteTask = task;
        // The task gets a holder that points back to this presenter, not the listener field
        // itself.
        deleteTask.presenter = new DeleteListener(this);
        TaskExecutor.execute(deleteTask, new Void[0]);
    }

    @Override
    public final void calculateFileSize(HashSet<RecycledFile> files) {
        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask.listener = null;
        }

        RecycleBinView recycleBinView = view;
        if (recycleBinView == null) {
            return;
        }

        Context context = recycleBinView.getContext();
        RestoreRecycledFilesTask task = new RestoreRecycledFilesTask();
        task.successCount = 0;
        task.failCount = 0;
        task.restoredSize = 0L;
        task.files = files;
        task.recycleBinManager = new FileRecycleBinManager(context);
        // Besides its own manager, the task keeps the application context, which outlives the
        // view's context.
        task.context = context.getApplicationContext();
        scanTask = task;
        scanTask.presenter = new ScanListener(this);
        TaskExecutor.execute(scanTask, new Void[0]);
    }

    /** Links a restore task back to this presenter. */
    public static final class ScanListener {
        public final FileRecycleBinPresenter presenter;

        public ScanListener(FileRecycleBinPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /** Links a delete task back to this presenter. */
    public static final class DeleteListener {
        public final FileRecycleBinPresenter presenter;

        public DeleteListener(FileRecycleBinPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
