package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, to post UI work to (and remove it again).
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
