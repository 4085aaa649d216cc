package androidx.activity;

import speedcontract.SpeedTestView;

/**
 * A speed-test screen update posted on the main thread, chosen by kind. Kind 3: the upload phase
 * started.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((SpeedTestView) target).onUploadStarted();
        }
    }
}
