/*
 * Deletes one backup file and posts the outcome to the presenter's handler as a NotifyResultTask.
 */
package app.task;

import java.io.File;

import ora.lib.appmanager.ui.presenter.AppBackupManagerPresenter;

public final class DeleteFileTask implements Runnable {

    public final String path;
    public final AppBackupManagerPresenter presenter;

    public DeleteFileTask(AppBackupManagerPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public final void run() {
        boolean order;
        File file = new File(this.path);
        // The result is false when the path is not an existing regular file or when delete fails;
        // for example, a directory path reports false and is not deleted.
        if (order = file.isFile() && file.exists()) {
            order = file.delete();
        }

        AppBackupManagerPresenter presenter = this.presenter;
        presenter.handler.post(new NotifyResultTask(presenter, order));
    }
}
