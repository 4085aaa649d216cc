package app.bridge;

import com.inmobi.media.w3_2;

/**
 * Runnable that forwards execution to {@code w3_2.a()}.
 */
public final class StartupRunnable implements Runnable {
    @Override
    public void run() {
        // Holds no state, so one instance can serve every call.
        w3_2.a();
    }
}
