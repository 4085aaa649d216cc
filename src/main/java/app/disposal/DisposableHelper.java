package app.disposal;

import app.disposable.Disposable;
import app.error.UndeliverableErrorHandler;
import app.exceptions.DoubleSubscriptionException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for fields that hold an upstream subscription. {@link #DISPOSED} marks a field whose
 * subscription has been disposed, so one set later is disposed at once.
 */
public final class DisposableHelper {
    /** Stands in a field after dispose; disposing it does nothing. */
    public static final Disposable DISPOSED = new Disposable() {
        @Override
        public void dispose() {
        }

        @Override
        public String toString() {
            return "DISPOSED";
        }
    };

    private DisposableHelper() {
    }

    /**
     * Disposes the subscription in the field and leaves DISPOSED there. False when it was already
     * disposed.
     */
    public static boolean dispose(AtomicReference<Disposable> field) {
        if (field == null) {
            return false;
        }
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Whether next may become the upstream where current is held now: false (and next disposed,
     * the double subscription reported) when there is one already; false when next is null.
     */
    public static boolean setOnce(Disposable current, Disposable next) {
        if (next == null) {
            UndeliverableErrorHandler.deliverError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            UndeliverableErrorHandler.deliverError(new DoubleSubscriptionException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
