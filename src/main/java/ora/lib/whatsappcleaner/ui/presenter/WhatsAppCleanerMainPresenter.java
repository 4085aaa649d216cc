/*
 * Presenter for the main cleaner screen. startScan runs a junk scan and forwards its progress and
 * final category list to the view, and cleanFiles runs a delete over one category's files. A scan
 * starts at most once until destroyView clears scanTask. Each cleanFiles call replaces the held
 * clean task without cancelling the previous one. Callbacks look up the inherited view field and
 * return when it is null.
 */
package ora.lib.whatsappcleaner.ui.presenter;

import android.content.Context;

import executor.TaskExecutor;

import business.JunkFileScanner;

import cleantask.DeleteJunkFilesTask;
import cleantask.ScanJunkFilesTask;

import com.applovin.impl.qf_2;

import contract.MainView;
import contract.WhatsAppJunkPresenter;

import java.util.ArrayList;

import junkmodel.JunkCategory;

import mvp.PresenterBase;

public class WhatsAppCleanerMainPresenter extends PresenterBase<MainView> implements WhatsAppJunkPresenter {
    public ScanJunkFilesTask scanTask;
    public DeleteJunkFilesTask cleanTask;
    /**
     * Only progress setup, progress steps and the finished category list reach the view; added
     * categories and cancellation are ignored here.
     */
    public final ScanJunkFilesTask.Listener scanListener = new ScanJunkFilesTask.Listener() {
        @Override
        public void onCategoryAdded(JunkCategory category) {

        }

        @Override
        public void onScanCanceled() {

        }

        @Override
        public void onAdvanceProgress(int progress) {
            MainView mainView = view;
            if (mainView == null) {
                return;
            }

            mainView.updateScanPercentage(progress);
        }

        @Override
        public void onInitScanProgress(int totalSteps) {
            MainView mainView = view;
            if (mainView == null) {
                return;
            }
            mainView.initScanProgress(totalSteps);
        }

        @Override
        public void onScanFinished(ArrayList<JunkCategory> categories) {
            MainView mainView = view;
            if (mainView == null) {
                return;
            }
            mainView.onScanEnd(categories);
        }
    };

    @Override
    public final void startScan() {
        MainView mainView = view;
        if (mainView == null) {
            return;
        }

        // Any held scan task, running or finished, blocks a new scan. Only destroyView resets this
        // field.
        if (scanTask != null) {
            return;
        }

        Context context = mainView.getContext();
        ScanJunkFilesTask task = new ScanJunkFilesTask();
        // The scanner instance is fetched with the view's context, not the application context.
        task.scanner = JunkFileScanner.getInstance(context);
        scanTask = task;
        scanTask.presenter = new ScanListener(this);
        TaskExecutor.execute(scanTask, new Void[0]);
    }

    @Override
    public final void cleanFiles(JunkCategory category) {
        MainView mainView = view;
        if (mainView == null) {
            return;
        }

        Context applicationContext = mainView.getContext().getApplicationContext();
        // The category's file list is handed to the task as it is, and its contents are what the
        // task is given to delete.
        ArrayList deletedFiles = category.files;

        DeleteJunkFilesTask task = new DeleteJunkFilesTask();
        task.context = applicationContext;
        task.files = deletedFiles;
        cleanTask = task;
        cleanTask.presenter = new qf_2(this, 5);

        TaskExecutor.execute(cleanTask, new Void[0]);
    }

    @Override
    public final void destroyView() {
        if (scanTask != null) {
            scanTask.listener = null;
            scanTask.cancel(true);
            scanTask = null;
        }

        // Clearing presenter first detaches the clean task before it is cancelled.
        if (cleanTask != null) {
            cleanTask.presenter = null;
            cleanTask.cancel(true);
            cleanTask = null;
        }
    }

    /** Links a scan task back to this presenter. */
    public static final class ScanListener {
        public final WhatsAppCleanerMainPresenter presenter;

        public ScanListener(WhatsAppCleanerMainPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
