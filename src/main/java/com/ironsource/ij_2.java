package com.ironsource;

import browsermodel.DownloadInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;

/**
 * Background step of the downloads presenter, chosen by kind. Kind 1 (arg: a download) cancels
 * the download at once (DownloadManager drops it and its partial file) and lists again.
 */
public final class ij_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ij_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) target;
        presenter.downloadManager.removeDownload((DownloadInfo) arg, false);
        presenter.reloadDownloads();
    }
}
