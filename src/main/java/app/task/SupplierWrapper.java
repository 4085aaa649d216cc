/*
 * Adapts one stored object to two callbacks. accept treats the source as a BackupView and sets its
 * visibility, while get treats it as an AdPresenter and returns its invoke result cast to String.
 */
package app.task;

import ads.AdPresenter;
import backupui.BackupView;
import events.Listeners.BooleanCallback;
import supplier.Callback;

public final class SupplierWrapper implements BooleanCallback, Callback {

    public final Object source;

    public SupplierWrapper(Object source) {
        this.source = source;
    }

    @Override
    public void accept(boolean visible) {
        ((BackupView) this.source).setVisible(visible);
    }

    @Override
    public Object get() {
        return (String) ((AdPresenter) this.source).invoke();
    }
}
