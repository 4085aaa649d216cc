/*
 * A Runnable whose only work is calling x5_2.D each time it runs.
 */
package app.bridge;

import com.inmobi.media.x5_2;

public final class ServiceStopRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        x5_2.D();
    }
}
