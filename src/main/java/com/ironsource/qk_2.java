/*
 * Runs one posted step against a presenter held as a plain Object. The kind set at construction
 * decides the cast, so a target of the wrong type fails with ClassCastException when the step
 * runs, not when it is posted.
 */
package com.ironsource;

import ora.lib.applock.ui.presenter.BreakInAlertsAfterUnlockPresenter;

/** Background work of the after-unlock alerts screen; kind 1 marks every break-in report as seen. */
public final class qk_2 implements Runnable {
    public final Object target;
    public final int kind;

    public qk_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                BreakInAlertsAfterUnlockPresenter presenter = (BreakInAlertsAfterUnlockPresenter) target;
                // With no overlay helper there is nothing to mark, so the step ends without error.
                if (presenter.overlayHelper != null) {
                    presenter.overlayHelper.markAlertsRead();
                }
                break;
            }
            default:
                // Only kind 1 is handled. Any other kind throws, so a wrongly built runnable fails
                // on its thread.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
