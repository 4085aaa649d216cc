/*
 * Runs one background job picked by its kind field, casting target and value to the types that
 * kind expects. Kind 1 writes the disguise flag through the presenter's preferences helper and
 * then asks the presenter's handler to refresh.
 */
package com.applovin.impl.adview;

import app.applock.model.DisguiseAppItem;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;
import workers.DisguiseDb;

/** Background work chosen by kind (R8 merged lambdas). Kind 1: put an app behind the disguise screen. */
public final class f0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public f0_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                DisguiseLockPresenter presenter = (DisguiseLockPresenter) target;
                DisguiseAppItem item = (DisguiseAppItem) value;
                // A false result leaves item.selected as it was, so the item is marked only after
                // a successful write.
                if (DisguiseDb.setDisguised(presenter.prefsHelper, item.packageName, true)) {
                    item.selected = true;
                }
                // The refresh is posted whether or not the write succeeded.
                presenter.handler.post(presenter::refreshDisguiseState);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
