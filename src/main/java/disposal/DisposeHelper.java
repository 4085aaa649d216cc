package disposal;

import app.disposable.Disposable;
import app.disposal.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/** Disposes the subscription that an observer holds (an observer keeps its upstream in itself). */
public final class DisposeHelper {
    private DisposeHelper() {
    }

    /** Disposes the upstream held in the field; false when it was disposed already. */
    public static boolean dispose(AtomicReference<Disposable> field) {
        return DisposableHelper.dispose(field);
    }
}
