/*
 * Deferred task that casts the stored element to MessageListener and passes the stored string
 * argument to onMessage.
 */
package app.ads.command;

import app.icons.DelayedTask;
import app.icons.MessageListener;

public final class StartTask implements DelayedTask {
    public final Object targetObject;
    public final String argument;

    public StartTask(Object targetObject, String argument) {
        this.targetObject = targetObject;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((MessageListener) this.targetObject).onMessage(this.argument);
    }
}
