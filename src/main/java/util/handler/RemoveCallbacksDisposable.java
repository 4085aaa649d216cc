/*
 * Calling a removes the stored Runnable from the holder's view, dropping it if it was posted but
 * has not yet run. Calling it again removes nothing more.
 */
package util.handler;

import k00.f1_2;

public final class RemoveCallbacksDisposable implements f1_2 {
    public final ViewHolder view;
    public final Runnable task;

    public RemoveCallbacksDisposable(ViewHolder view, Runnable task) {
        this.view = view;
        this.task = task;
    }

    @Override
    public final void a() {
        view.view.removeCallbacks(task);
    }
}
