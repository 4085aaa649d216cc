/*
 * Presenter for the junk message screen that starts two kinds of background work and passes their
 * success results to the view. groupJunkFiles runs a grouping task over junk files using a shared
 * scanner, and scanJunkMessages runs a task that moves chosen junk entries to the recycle bin.
 * Despite the field names, scanTask holds the move task and deleteTask holds the grouping task.
 * Failure callbacks leave the view unchanged, and destroyView detaches and cancels whichever tasks
 * are still held.
 */
package ora.lib.whatsappcleaner.ui.presenter;

import android.content.Context;

import executor.TaskExecutor;

import business.JunkFileScanner;

import cleantask.GroupJunkFilesTask;
import cleantask.MoveJunkToRecycleBinTask;

import contract.JunkView;
import contract.MessageCleanPresenter;

import app.core.ThLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mvp.PresenterBase;

public class WhatsAppCleanerJunkMessagePresenter extends PresenterBase<JunkView> implements MessageCleanPresenter {
    public static final ThLogger logger = ThLogger.forClass(WhatsAppCleanerJunkMessagePresenter.class);
    /**
     * On success the set of removed ids goes straight to the view; onDeleteFailed does nothing.
     */
    public final MoveJunkToRecycleBinTask.Callback scanListener = new MoveJunkToRecycleBinTask.Callback() {
        @Override
        public void onDeleteSuccess(HashSet<String> deleteIds) {
            JunkView junkView = view;
            if (junkView != null) {
                junkView.deleteJunkMessage(deleteIds);
            }
        }

        @Override
        public void onDeleteFailed() {

        }
    };
    /**
     * On success the set of group names goes to the view; the failure list is not acted on.
     */
    public final GroupJunkFilesTask.Listener deleteListener = new GroupJunkFilesTask.Listener() {
        @Override
        public void onDeleteSuccess(HashSet<String> groupNames) {
            JunkView junkView = view;
            if (junkView != null) {
                junkView.notifyGroupDelete(groupNames);
            }
        }

        @Override
        public void onDeleteFailed(HashSet<String> failedList) {

        }
    };
    public MoveJunkToRecycleBinTask scanTask;
    public GroupJunkFilesTask deleteTask;

    @Override
    public final void groupJunkFiles(ArrayList junkFiles) {
        JunkView junkView = view;
        if (junkView != null) {
            Context context = junkView.getContext();

            GroupJunkFilesTask task = new GroupJunkFilesTask();
            // The scanner instance is fetched with the application context.
            task.scanner = JunkFileScanner.getInstance(context.getApplicationContext());
            task.files = junkFiles;
            // No earlier grouping task is cancelled here. The field simply moves to the newest
            // task, so destroyView reaches only that one.
            deleteTask = task;
            deleteTask.presenter = new ScanListener(this);
            TaskExecutor.execute(deleteTask, new Void[0]);
        }
    }

    @Override
    public final void destroyView() {
        if (scanTask != null) {
            // The callback is cleared before cancel, so the presenter is detached whichever way
            // the task ends.
            scanTask.callback = null;
            scanTask.cancel(true);
            scanTask = null;
        }

        if (deleteTask != null) {
            deleteTask.listener = null;
            deleteTask.cancel(true);
            deleteTask = null;
        }
    }

    @Override
    public final void scanJunkMessages(List junkFiles, HashSet idList) {
        JunkView junkView = view;
        if (junkView == null) {
            return;
        }

        Context context = junkView.getContext();
        // This task receives the view's own context, together with the junk list and the id set.
        MoveJunkToRecycleBinTask task = new MoveJunkToRecycleBinTask(context, junkFiles, idList);
        scanTask = task;
        scanTask.callback = new DeleteListener(this);
        TaskExecutor.execute(scanTask, new Void[0]);
    }

    /** Links a grouping task back to this presenter. */
    public static final class ScanListener {
        public final WhatsAppCleanerJunkMessagePresenter presenter;

        public ScanListener(WhatsAppCleanerJunkMessagePresenter presenter) {
            this.presenter = presenter;
        }
    }

    /** Links a clean (move to the recycle bin) task back to this presenter. */
    public static final class DeleteListener {
        public final WhatsAppCleanerJunkMessagePresenter presenter;

        public DeleteListener(WhatsAppCleanerJunkMessagePresenter presenter) {
            this.presenter = presenter;
        }
    }
}
