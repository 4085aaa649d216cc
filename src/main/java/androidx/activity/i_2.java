package androidx.activity;

import speedcontract.SpeedTestView;

/**
 * A speed-test screen update posted on the main thread, chosen by kind. Kind 5: the trace request
 * failed, so the screen shows that the server cannot be reached.
 */
public final class i_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((SpeedTestView) target).onConnectFail();
        }
    }
}
