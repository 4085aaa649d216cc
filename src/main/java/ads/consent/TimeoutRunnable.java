/*
 * Fires 10 s after requestUmp starts unless a consent listener removes it first. It sets timedOut
 * so that a late success or failure skips its callback, then runs onError, which may be null.
 */
package ads.consent;

public final class TimeoutRunnable implements Runnable {

    public final UmpHelper.TimeoutState timeoutState;
    public final Runnable onError;

    public TimeoutRunnable(UmpHelper.TimeoutState timeoutState, Runnable onError) {
        this.timeoutState = timeoutState;
        this.onError = onError;
    }

    public void run() {
        UmpHelper.TimeoutState state = this.timeoutState;
        Runnable runnable = this.onError;
        UmpHelper.logger.d("Request ump timeout. Force call onError");
        state.timedOut = true;
        if (runnable != null) {
            runnable.run();
        }
    }
}
