/*
 * Dialog button listener that asks the shred activity's presenter to cancel the running shred,
 * whichever button index is passed.
 */
package app.shredder.ui;

import android.content.DialogInterface;

import ora.lib.quanonex.ui.activity.ShredFileActivity;

public final class ShredCancelListener implements DialogInterface.OnClickListener
{
    public final ShredFileActivity activity;
    
    public ShredCancelListener(final ShredFileActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.presenterDelegate.getPresenter().cancelShred();
    }
}
