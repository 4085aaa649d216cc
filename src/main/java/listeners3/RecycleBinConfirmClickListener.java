/*
 * Handles a click on the recycle bin screen. If the presenter does not report every photo as
 * completed, it falls back to the activity's back handling. Otherwise it opens the completed
 * screen with the stored text and finishes the recycle bin activity.
 */
package listeners3;

import android.view.View;

import ora.lib.fenbevex.ui.activity.FenbeVexCompletedActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexRecycleBinActivity;

public final class RecycleBinConfirmClickListener implements View.OnClickListener {
    public final FenbeVexRecycleBinActivity activity;
    public final String text;

    public RecycleBinConfirmClickListener(FenbeVexRecycleBinActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        int i = FenbeVexRecycleBinActivity.STATE_NONE;
        if (!activity.presenterDelegate.getPresenter().isAllPhotoCompleted()) {
            this.activity.handleBackPress();
        } else {
            // The completed screen is started before finish() is called, so it is launched while
            // this activity is still running.
            FenbeVexCompletedActivity.start(this.activity, this.text);
            this.activity.finish();
        }
    }
}
