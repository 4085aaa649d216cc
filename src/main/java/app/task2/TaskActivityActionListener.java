package app.task2;

import android.app.Activity;

/**
 * Action picked by kind. Kind 3: the notification access guide's "got it" button closes the guide
 * screen.
 */
public final class TaskActivityActionListener implements Runnable {
    public final Object target;
    public final int kind;

    public TaskActivityActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Activity) target).finish();
    }
}
