package app.compat;

import android.os.CancellationSignal;

/**
 * Cancels a pending fingerprint check. The platform signal is created lazily by whoever starts the
 * check; a cancel before that is remembered so the signal starts canceled.
 */
public final class CancellationHandle {
    public boolean canceled;
    public CancellationSignal cancellationSignal;

    public void cancel() {
        CancellationSignal signal;
        synchronized (this) {
            if (canceled) {
                return;
            }
            canceled = true;
            signal = cancellationSignal;
        }
        if (signal != null) {
            signal.cancel();
        }
    }
}
