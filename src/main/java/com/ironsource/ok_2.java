package com.ironsource;

import ora.lib.calvovia.ui.presenter.ScreenshotMainPresenter;
import ora.lib.common.ui.view.MaskingView;

/**
 * A step posted to a thread, chosen by kind. Kind 4 (target: the junk cleaner's MaskingView, once
 * its centre, radius and colour are set): starts the growing mask. Kind 3 (target: the screenshot
 * cleaner's ScreenshotMainPresenter, on the background executor): finds and groups the screenshots.
 */
public final class ok_2 implements Runnable {
    public final Object target;
    public final int kind;

    public ok_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((ScreenshotMainPresenter) target).loadScreenshotsInBackground();
                return;
            case 4:
                ((MaskingView) target).startMasking();
                return;
            default:
                return;
        }
    }
}
