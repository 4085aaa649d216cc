/*
 * Handles a click by an action code fixed at construction, casting the stored target to the type
 * that code needs: a seek bar for 0, a screenshot recycle bin activity for any other code. If the
 * target does not match the code, the cast throws ClassCastException on click.
 */
package app.browser.dialog;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import ora.lib.calvovia.ui.activity.ScreenshotRecycleBinActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public ActionClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 resets a seek bar; any other action asks to confirm deleting screenshots
        switch(action) {
            case 0:
                AppCompatSeekBar seekbar = (AppCompatSeekBar) target;
                // 100 is the zoom the reset button restores; setProgress also notifies the bar's
                // change listener, so in the text zoom dialog the new zoom is applied at once.
                seekbar.setProgress(100);
                break;
            default:
                ScreenshotRecycleBinActivity activity = (ScreenshotRecycleBinActivity) target;
                new ScreenshotRecycleBinActivity.ConfirmDeleteDialog().showDialog(activity, "ConfirmDeleteScreenshotDialogFragment");
                break;
        }
    }
}
