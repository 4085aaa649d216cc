package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Runs work on the main (UI) thread.
 */
public final class MainThreadExecutor {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    /** Queues the runnable on the main thread, even when called from it. */
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Runs the runnable at once when already on the main thread, otherwise queues it there. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** Queues the runnable on the main thread of the given context's app. */
    public static void execute(Context context, Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * The activity that a dialog for this view can be shown in: the given context or the view's
     * own, unwrapped down to its activity; the given context when neither leads to one.
     */
    public static Context findDialogContext(Context context, View view) {
        Activity activity = findActivity(context);
        if (activity == null && view != null) {
            activity = findActivity(view.getContext());
            if (activity == null && view.getRootView() != null) {
                activity = findActivity(view.getRootView().getContext());
            }
        }
        return activity != null ? activity : context;
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
