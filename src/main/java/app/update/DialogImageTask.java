/*
 * Runs the wrapped g0_2 only while the update dialog is not detached, checked anew at each call.
 */
package app.update;

import com.applovin.impl.sdk.g0_2;

public final class DialogImageTask
{
    public final UpdateDialog dialog;
    public final g0_2 runnable;

    public void runIfAttached()
    {
        if (dialog.isDetached()) return;
        runnable.run();
    }

    public DialogImageTask(UpdateDialog dialog, g0_2 runnable)
    {
        this.dialog = dialog;
        this.runnable = runnable;
    }
}
