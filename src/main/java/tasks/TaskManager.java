package tasks;

import android.os.Handler;

/** Runs tasks through a handler; the scan pipeline takes its handler from here. */
public interface TaskManager {
    Handler getHandler();
}
