/*
 * Shows the shred result after the completion animation. It tells the presenter to show the result
 * and stores a CleanItemInfo with the shredder title and message on the activity. It then opens
 * either a dialog or a fragment, picking the task object from showAsDialog and from whether any
 * item failed, which gives four branches.
 */
package app.shredder.ui;

import antivirus.security.clean.master.battery.ora.R;

import app.ads2.AdResultTask;
import app.list.ListResultTask;
import cleanresult.CleanItemInfo;
import app.oblebex.task.PresenterTask;

import com.ironsource.zj_2;

import java.util.List;

import ora.lib.quanonex.ui.activity.ShredFileActivity;

public final class ShredResultDisplayRunnable implements Runnable
{
    public final ShredAnimationListener owner;
    public final String message;
    public final int failureCount;
    public final List failedItems;
    
    public ShredResultDisplayRunnable(final ShredAnimationListener owner, final String message, final int failureCount, final List failedItems) {
        this.owner = owner;
        this.message = message;
        this.failureCount = failureCount;
        this.failedItems = failedItems;
    }
    
    @Override
    public final void run() {
        final ShredAnimationListener owner = this.owner;
        final ShredFileActivity activity = owner.activity;
        // Nothing is touched once the activity is finishing, since this runs after a delay.
        if (activity.isFinishing()) {
            return;
        }
        activity.presenterDelegate.getPresenter().showResult();
        activity.resultInfo = new CleanItemInfo(activity.getString(R.string.title_file_shredder), this.message);
        if (activity.showAsDialog) {
            if (this.failureCount == 0) {
                activity.showResultDialog(new PresenterTask(owner, 1));
            }
            else {
                activity.showResultDialog(new zj_2(2, owner, this.failedItems));
            }
        }
        else if (this.failureCount == 0) {
            activity.showResultFragment(new AdResultTask(owner));
        }
        else {
            activity.showResultFragment(new ListResultTask(owner, this.failedItems));
        }
    }
}
