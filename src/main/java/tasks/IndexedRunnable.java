/*
 * Runs one compression step: whatever the kind, run builds a CompressTask from the presenter, the
 * ids and value, and runs it on the calling thread.
 */
package tasks;

import ora.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;
import photo.compress.CompressTask;

/** Background step chosen by kind; kind 4 compresses the photos of a PhotoCompressingPresenter run. */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final Object ids;
    public final int value;
    public final int kind;

    public IndexedRunnable(Object target, Object ids, int value, int kind) {
        this.target = target;
        this.ids = ids;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Every kind reaches this branch, so target must be a PhotoCompressingPresenter and
            // ids a long[], or the casts throw ClassCastException.
            default:
                new CompressTask((PhotoCompressingPresenter) target, (long[]) ids, value).run();
        }
    }
}
