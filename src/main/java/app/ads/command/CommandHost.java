package app.ads.command;

import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the ad renderer's commands (show, mute, start, progress, ...) against the elements of one
 * ad layout, found by id. A command whose element is missing, or is not of the kind the command
 * works on, is rejected and logged.
 */
public class CommandHost {
    public static final String TAG = "CommandHost";

    /** The layout's elements by id. */
    public final Map<String, Object> elements = new ConcurrentHashMap<>();
    /** The last visibility each element was given. */
    public final Map<Object, Boolean> visibility = new WeakHashMap<>();

    public Object findElement(String elementId) {
        return elementId == null ? null : elements.get(elementId);
    }

    public static void logCommandRejected(CommandHost host, String command, String elementId) {
        Log.w(TAG, "Command '" + command + "' rejected: no element with id '" + elementId + "'");
    }

    public static void logCommandTypeRejected(CommandHost host, String command, String elementId, String expectedType) {
        Log.w(TAG, "Command '" + command + "' rejected: element '" + elementId + "' is not a " + expectedType);
    }

    /**
     * Gives the element a visibility; onChanged runs only when that changes it. The renderer has no
     * animation of its own, so an animated change is applied at once too.
     */
    public static void changeVisibility(CommandHost host, Object element, boolean visible, boolean animated,
                                        Runnable onChanged) {
        Boolean previous;
        synchronized (host.visibility) {
            previous = host.visibility.put(element, visible);
        }
        if (previous == null || previous != visible) {
            onChanged.run();
        }
    }
}
