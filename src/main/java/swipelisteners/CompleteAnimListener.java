package swipelisteners;

import android.view.View;

import cleanresult.CleanItemInfo;
import ora.lib.fenbevex.ui.activity.FenbeVexCompletedActivity;

/**
 * End of the swipe cleaner's completion animation: the check mark shows, the result text is kept
 * for the result page, and that page follows (after the result interstitial, when one shows).
 */
public final class CompleteAnimListener implements ora.lib.main.ui.view.TaskCompleteAnimView.TaskCompleteListener {
    public final FenbeVexCompletedActivity activity;
    public final String date;
    public final String message;

    public CompleteAnimListener(FenbeVexCompletedActivity activity, String date, String message) {
        this.activity = activity;
        this.date = date;
        this.message = message;
    }

    @Override
    public void onTaskComplete(ora.lib.main.ui.view.TaskCompleteAnimView view) {
        activity.okImageView.setVisibility(View.VISIBLE);
        activity.dialogInfo = new CleanItemInfo(date, message);
        activity.handler.postDelayed(() -> {
            if (!activity.isFinishing()) {
                activity.showInterstitialThen(activity::showTaskResult);
            }
        }, 500L);
    }
}
