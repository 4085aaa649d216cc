/*
 * Task that forwards the stored callback to the static AdmobManager.onMediationInitialized. The
 * instance is used only through getClass, which throws NullPointerException if it is null.
 */
package app.admob;

import ad.appopen.PresenterTimestamp;

/** Runs AdmobManager's mediation-initialized step with the given callback. */
public final class InitRunnable implements Runnable {
    public final PresenterTimestamp initCallback;
    public final AdmobManager initializer;

    public InitRunnable(AdmobManager initializer, PresenterTimestamp initCallback) {
        this.initializer = initializer;
        this.initCallback = initCallback;
    }

    @Override
    public final void run() {
        initializer.getClass();
        AdmobManager.onMediationInitialized(initCallback);
    }
}
