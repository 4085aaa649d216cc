/*
 * Deletes a chosen set of files off the main thread, then records the freed size and tells the
 * presenter's view that deletion finished. doInBackground walks the set and onPostExecute reads
 * the callback, which must be assigned before the task runs for the view to be told.
 */
package elvifen.task;

import android.text.TextUtils;

import java.io.File;
import java.util.HashSet;

import app.core.ThLogger;
import app.async.AsyncTaskBase;
import elvifen.view.ElviFenMainView;
import cleaner.CleanRecorder;
import mvp.PresenterBase;
import ora.lib.elvifen.model.FileInfo;
import ora.lib.elvifen.ui.presenter.ElviFenMainPresenter;

/**
 * Task for delete big files
 */
public final class DeleteElviFenTask extends AsyncTaskBase<Void, Void, Void> {

    public static final ThLogger LOG = ThLogger.forClass(DeleteElviFenTask.class);
    public final HashSet<FileInfo> files;
    public ElviFenMainPresenter.DeleteElviFenListener callback;

    public DeleteElviFenTask(HashSet<FileInfo> files) {
        super();
        this.files = files;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        if (files != null) {
            for (FileInfo fi : files) {
                String path = fi.path;
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // Missing paths and directories are skipped, and a false return from delete is
                    // only logged while the loop moves on to the next file.
                    if (file.exists() && file.isFile()) {
                        try {
                            boolean fileDeleted = file.delete();
                            LOG.debug("File " + file.getName() + " is deleted " + fileDeleted);
                        } catch (Exception e) {
                            LOG.error(null, e);
                        }
                    }
                }
            }
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        if (callback != null) {
            ElviFenMainPresenter.LOG.debug("==> onDeleteComplete");
            PresenterBase presenter = callback.presenter;
            ElviFenMainView view = (ElviFenMainView) presenter.view;
            // Nothing is recorded when the view has detached.
            if (view != null) {
                // Total size of the files that were selected for deletion
                long totalSize = 0L;
                // Sums the size of every selected entry, including ones that were skipped or not
                // deleted; for example, 3 MB and 5 MB entries record 8 MB.
                for (FileInfo fi : files) {
                    totalSize += fi.size;
                }
                CleanRecorder.record(((ElviFenMainView) presenter.view).getContext(), totalSize);
                view.onDeleteComplete();
            }
        }
    }
}
