/*
 * Runs one of two deferred actions by kind: kind 0 hands the value to l1_2.c, and any other kind
 * posts a new yh_2 task built with 4 onto the tracker's own handler, so that work runs on
 * whichever thread serves the handler.
 */
package app.bridge;

import com.inmobi.media.l1_2;
import com.ironsource.yh_2;

import app.facebook.tracking.FacebookTrackerBase;

public final class DeferredActionRunnable implements Runnable {
    public final Object value;
    public final int kind;

    public DeferredActionRunnable(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                l1_2.c((l1_2) this.value);
                return;
            default:
                FacebookTrackerBase facebookTrackerBase = (FacebookTrackerBase) this.value;
                facebookTrackerBase.handler.post(new yh_2(facebookTrackerBase, 4));
                return;
        }
    }
}
