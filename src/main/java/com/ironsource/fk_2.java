package com.ironsource;

import app.browser.DelayedUrlRemover;

/**
 * A deferred step, chosen by kind. Kind 2 (target: the secure browser's DelayedUrlRemover, posted
 * 4 s after a bookmark was removed and cancelled by undo): deletes the bookmarks marked for
 * removal. Kind 1 (app.permission.HuaweiPermissionHelper's overlay guide) is core-adsdk's to add.
 */
public final class fk_2 implements Runnable {
    public final Object target;
    public final int kind;

    public fk_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((DelayedUrlRemover) target).applyPendingRemoves();
                return;
            default:
                return;
        }
    }
}
