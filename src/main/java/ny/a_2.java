package ny;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** a() gives the executor that runs work on the main thread. */
public final class a_2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor MAIN = new Executor() {
        @Override
        public void execute(Runnable command) {
            HANDLER.post(command);
        }
    };

    private a_2() {
    }

    public static Executor a() {
        return MAIN;
    }
}
