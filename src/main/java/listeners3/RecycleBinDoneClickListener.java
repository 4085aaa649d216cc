/*
 * Handles a click on the recycle bin screen in the same way as RecycleBinConfirmClickListener.
 * Unless the presenter reports every photo as completed, it calls handleBackPress. Otherwise it
 * launches FenbeVexCompletedActivity with the stored text and finishes the activity.
 */
package listeners3;

import android.view.View;

import ora.lib.fenbevex.ui.activity.FenbeVexCompletedActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexRecycleBinActivity;

public final class RecycleBinDoneClickListener implements View.OnClickListener {
    public final FenbeVexRecycleBinActivity activity;
    /**
     * Passed unchanged to FenbeVexCompletedActivity.start when every photo is completed.
     */
    public final String text;

    public RecycleBinDoneClickListener(FenbeVexRecycleBinActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        int i = FenbeVexRecycleBinActivity.STATE_NONE;
        if (!activity.presenterDelegate.getPresenter().isAllPhotoCompleted()) {
            this.activity.handleBackPress();
        } else {
            FenbeVexCompletedActivity.start(activity, this.text);
            this.activity.finish();
        }
    }
}
