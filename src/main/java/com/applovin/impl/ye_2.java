package com.applovin.impl;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.files.UriToFileInfo;
import fenbevex.task.PresenterCallbackTask;
import ora.lib.quanonex.ui.presenter.QuanoNexMainPresenter;
import quanonex.view.ShredFileView;

/**
 * Background work chosen by kind. Kind 1 (target: the file shredder's main presenter, payload:
 * the picked Uris): looks each Uri up (its file, name, size and type) and hands the list to the
 * screen on the main thread, with the number of picked documents.
 */
public final class ye_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ye_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                QuanoNexMainPresenter presenter = (QuanoNexMainPresenter) target;
                List uris = (List) payload;
                ShredFileView view = presenter.view;
                if (view == null) {
                    return;
                }
                Context context = view.getContext();
                UriToFileInfo toFileInfo = new UriToFileInfo(context);
                ArrayList files = new ArrayList();
                for (Object uri : uris) {
                    files.add(toFileInfo.apply((Uri) uri));
                }
                presenter.handler.post(new PresenterCallbackTask(presenter, files, uris.size(), 1));
                return;
            }
            default:
                return;
        }
    }
}
