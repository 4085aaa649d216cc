/*
 * Runs a short follow-up step selected by type, and target and argument are read differently for
 * each type. Type 0 delivers the backup groups built by BackgroundTask to the presenter's view.
 * Type 1 passes a request result's data to a consumer. Any other type empties a cache folder under
 * external storage.
 */
package app.task;

import android.content.Context;
import android.text.TextUtils;

import backupui.BackupView;

import fileutil.FileUtils;

import webtab.ResultConsumer;

import java.io.File;
import java.util.ArrayList;

import ora.lib.appmanager.ui.presenter.AppBackupManagerPresenter;

import mvp.PresenterBase;

import request.RequestResult;

public final class CallbackTask implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    public CallbackTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (type) {
            case 0: {
                ArrayList groups = (ArrayList) this.argument;
                PresenterBase outer = (AppBackupManagerPresenter) target;
                BackupView view = (BackupView) outer.view;
                // A presenter with no view attached drops the groups, and nothing else is done.
                if (view != null) {
                    view.setBackupList(groups);
                    return;
                }
                return;
            }
            case 1: {
                RequestResult result = (RequestResult) target;
                ResultConsumer consumer = (ResultConsumer) this.argument;
                consumer.accept(result.getData());
                return;
            }
            default: {
                Context context = (Context) target;
                String subDirName = (String) this.argument;
                File cacheDir = new File(context.getExternalCacheDir(), "ora");
                // An empty or null name clears the whole "ora" cache folder; otherwise only that
                // subfolder is cleared.
                File dir = TextUtils.isEmpty(subDirName) ? cacheDir : new File(cacheDir, subDirName);
                // Making sure the folder exists first lets the clear run on a path that was never
                // created.
                FileUtils.ensureDirectory(dir);
                FileUtils.clearDirectory(dir);
            }
        }
    }
}
