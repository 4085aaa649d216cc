/*
 * A Runnable whose only work is calling tk_2.b each time it runs.
 */
package app.bridge;

import com.inmobi.media.tk_2;

public final class StaticCallRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        tk_2.b();
    }
}
