/*
 * Reports a finished deletion to the recycle-bin view, passing the list's size as the count and
 * the totalSize and title unchanged; if no view is attached, nothing is shown.
 */
package fenbevex.task;

import java.util.List;

import app.core.ThLogger;
import ora.lib.fenbevex.ui.presenter.FenbeVexRecycleBinPresenter;
import contract.SwipeCleanRecycleBinView;

public final class RecycleBinRefreshTask implements Runnable {
    public final FenbeVexRecycleBinPresenter presenter;
    public final long totalSize;
    public final List paths;
    public final String title;

    public RecycleBinRefreshTask(FenbeVexRecycleBinPresenter fenbeVexRecycleBinPresenter, long totalSize, List list, String title) {
        this.presenter = fenbeVexRecycleBinPresenter;
        this.totalSize = totalSize;
        this.paths = list;
        this.title = title;
    }

    @Override
    public final void run() {
        ThLogger log = FenbeVexRecycleBinPresenter.LOG;
        var recycleBinView = (SwipeCleanRecycleBinView) presenter.view;
        // Example: a 12-element list with totalSize 5000 and title "Photos" shows a count of 12
        // with 5000 and "Photos".
        if (recycleBinView != null)
            recycleBinView.showDeleteCompleted(paths.size(), totalSize, title);

    }
}
