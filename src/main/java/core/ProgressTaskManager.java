package core;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The running progress tasks by the key of the dialog that shows them; held weakly so a finished
 * task can go away.
 */
public final class ProgressTaskManager {
    private static volatile ProgressTaskManager instance;

    public final HashMap<String, WeakReference<ProgressTask>> tasks = new HashMap<>();

    public static ProgressTaskManager getInstance() {
        if (instance == null) {
            synchronized (ProgressTaskManager.class) {
                if (instance == null) {
                    instance = new ProgressTaskManager();
                }
            }
        }
        return instance;
    }
}
