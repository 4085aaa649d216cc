/*
 * Reports a file deletion result to the backup view and then refreshes the presenter.
 */
package app.task;

import backupui.BackupView;

import ora.lib.appmanager.ui.presenter.AppBackupManagerPresenter;

public final class NotifyResultTask implements Runnable {

    public final boolean success;
    public final AppBackupManagerPresenter presenter;

    public NotifyResultTask(AppBackupManagerPresenter presenter, boolean success) {
        this.presenter = presenter;
        this.success = success;
    }

    @Override
    public final void run() {
        AppBackupManagerPresenter presenter = this.presenter;
        BackupView view = presenter.view;
        // Without an attached view, neither the result nor the refresh happens.
        if (view == null) {
            return;
        }

        view.setDeleteResult(success);
        presenter.refresh();
    }
}
