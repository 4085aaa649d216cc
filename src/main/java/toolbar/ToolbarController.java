/*
 * Lazily creates one shared controller that holds the application context and a main-looper
 * handler. getInstance uses double-checked locking on a volatile field, so concurrent first calls
 * build only one instance.
 */
package toolbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The notification toolbar: its jobs are posted to the main thread through {@link #handler}. */
public final class ToolbarController {
    private static volatile ToolbarController instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private ToolbarController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToolbarController getInstance(Context context) {
        if (instance == null) {
            synchronized (ToolbarController.class) {
                if (instance == null) {
                    // Later callers get this first instance whatever context they pass.
                    instance = new ToolbarController(context);
                }
            }
        }
        return instance;
    }
}
