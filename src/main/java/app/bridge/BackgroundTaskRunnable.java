package app.bridge;

import com.inmobi.media.zk_2;

/**
 * Runnable that forwards execution to {@code zk_2.d()}.
 */
public final class BackgroundTaskRunnable implements Runnable {
    @Override
    public void run() {
        // Holds no state, so one instance can serve every call.
        zk_2.d();
    }
}
