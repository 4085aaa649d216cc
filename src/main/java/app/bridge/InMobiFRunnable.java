/*
 * Calls the static x5_2.F() on each run and keeps no state.
 */
package app.bridge;

import com.inmobi.media.x5_2;

public final class InMobiFRunnable implements Runnable {
    @Override
    public final void run() {
        x5_2.F();
    }
}
