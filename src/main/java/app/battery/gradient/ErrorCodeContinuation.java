/*
 * Yields 403 for any task without reading its result, supplies a fixed background-source message,
 * and joins an int with a string.
 */
package app.battery.gradient;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import common.Callback;

/**
 * Task continuation that always returns 403.
 */
public final class ErrorCodeContinuation implements Callback, Continuation {

    @Override
    public Object then(Task task) {
        return 403;
    }

    @Override
    public Object get() {
        return "BackgroundSource don't found. Set one of: color, gradient";
    }

    /**
     * For example, 4 and "px" give "4px".
     */
    public static String concatIntString(int i, String s) {
        return i + s;
    }
}
