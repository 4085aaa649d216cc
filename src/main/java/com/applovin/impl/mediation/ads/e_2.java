package com.applovin.impl.mediation.ads;

import browsercontract.DownloadsView;
import browsermodel.DownloadInfo;
import browsermodel.RemovedDownload;
import ora.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;

/**
 * Background step of the downloads presenter, chosen by kind. Kind 1 (arg: a download) removes the
 * download after a few seconds unless undone, tells the screen (with undo) and lists again.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public e_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) target;
        DownloadInfo info = (DownloadInfo) arg;
        presenter.downloadManager.removeDownload(info, true);
        presenter.mainHandler.post(() -> {
            DownloadsView view = (DownloadsView) presenter.view;
            if (view != null) {
                view.showDownloadRemoved(new RemovedDownload(info));
            }
        });
        presenter.reloadDownloads();
    }
}
