/*
 * Deletes the given files in the background, adds the bytes freed to the clean record once
 * finished, then asks the main presenter to start a new scan. The caller sets the fields before
 * the task runs. freedSize is written on the background thread and read in onTaskFinished.
 */
package cleantask;

import android.content.Context;

import com.applovin.impl.qf_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerMainPresenter;

import app.async.AsyncTaskBase;
import cleaner.CleanRecorder;
import fileutil.FileUtils;

public final class DeleteJunkFilesTask extends AsyncTaskBase<Void, Void, Void> {
    public Context context;
    public ArrayList files;
    public qf_2 presenter;
    public long freedSize;

    @Override // asynctask.AsyncTaskBase
    public final void onTaskFinished(Void unused) {
        // The total is recorded even when it is zero, and the rescan runs only if a presenter was
        // set.
        CleanRecorder.recordCleanedSize(this.context, this.freedSize);
        qf_2 presenterListenerWrapper = this.presenter;
        if (presenterListenerWrapper != null) {
            ((WhatsAppCleanerMainPresenter) presenterListenerWrapper.b).startScan();
        }
    }

    @Override // asynctask.AsyncTaskBase
    public final Void runInBackground(Void[] voidArr) {
        // Reset so that the sum starts from zero for this run.
        this.freedSize = 0L;
        Iterator it = this.files.iterator();
        while (it.hasNext()) {
            FileInfo junkFileInfo = (FileInfo) it.next();
            File file = junkFileInfo.file;
            // The size is read before the delete, because a deleted file has no size left to read.
            // A file that fails to delete adds nothing: files of 10, 20 and 30 bytes with the
            // middle one failing give 40.
            long fileSize = FileUtils.getFileSize(file);
            if (file.delete()) {
                this.freedSize += fileSize;
            }
        }
        return null;
    }
}
