/*
 * One click listener serves two uses, chosen by the action code. Action 0 treats the target as
 * GarveVelMainActivity and opens a confirmation dialog whose red Remove button hands off to
 * RemoveLocationConfirmListener and whose Cancel button only dismisses it. Any other action treats
 * the target as a BrowserMessageBar and closes it.
 */
package app.garvevel.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.CommonDialog;

import ora.lib.garvevel.ui.activity.GarveVelMainActivity;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

public final class DialogOrBarClickListener implements View.OnClickListener
{
    public final int action;
    /**
     * Typed as KeyEvent.Callback so both an activity and a view fit; the cast in onClick must
     * match the action code, or a ClassCastException is thrown on click.
     */
    public final KeyEvent.Callback target;
    
    public DialogOrBarClickListener(final KeyEvent.Callback target, final int action) {
        this.action = action;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action)
        {
            case 0: {
                final GarveVelMainActivity garveVelMainActivity = (GarveVelMainActivity)this.target;
                final CommonDialog.Builder builder = new CommonDialog.Builder(garveVelMainActivity);
                builder.setTitle(R.string.remove_location_dialog_title);
                builder.setMessage(R.string.remove_location_dialog_message);
                builder.hasPositiveButtonColor = true;
                builder.positiveButtonColor = ContextCompat.getColor(garveVelMainActivity, R.color.red_main);
                builder.setPositiveButton(R.string.remove, new RemoveLocationConfirmListener(garveVelMainActivity), true);
                builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, new DismissDialogListener());
                builder.create().show();
                break;
            }
            default: {
                final BrowserMessageBar messageBar = (BrowserMessageBar)this.target;
                final Runnable hideRunnable = messageBar.hideRunnable;
                // The pending auto-hide is removed first so it does not fire again after the
                // manual hide below, and the listener's onClose runs before the bar is hidden.
                messageBar.removeCallbacks(hideRunnable);
                final BrowserMessageBar.Listener listener = messageBar.listener;
                if (listener != null) {
                    listener.onClose();
                }
                hideRunnable.run();
                break;
            }
        }
    }
}
