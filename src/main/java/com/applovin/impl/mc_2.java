package com.applovin.impl;

import java.util.ArrayList;

import contract.RecycleBinView;
import ora.lib.whatsappcleaner.model.RecycledFile;
import ora.lib.whatsappcleaner.ui.presenter.FileRecycleBinPresenter;

/**
 * Deferred task of several screens, chosen by kind. Kind 3 (on a background thread) reads the
 * WhatsApp cleaner's recycle bin and hands the entries to the bin screen on the main thread.
 * Other kinds (the home screen's kind 2) are not written here yet and do nothing.
 */
public final class mc_2 implements Runnable {
    public final Object b;
    public final int a;

    public mc_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void run() {
        if (a == 3) {
            final FileRecycleBinPresenter presenter = (FileRecycleBinPresenter) b;
            if (presenter.fileRecycleBinManager == null) {
                return;
            }
            final ArrayList<RecycledFile> files = presenter.fileRecycleBinManager.getRecycledFiles();
            presenter.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    RecycleBinView view = presenter.view;
                    if (view != null) {
                        view.showRecycledPhotos(files);
                    }
                }
            });
        }
    }
}
