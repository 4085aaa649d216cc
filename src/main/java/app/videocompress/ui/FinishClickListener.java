/*
 * Closes one of two activities on click, chosen by the action code. Code 0 finishes a
 * video-compress preview activity directly. Any other code handles a second main activity, whose
 * close path depends on whether its result view is showing.
 */
package app.videocompress.ui;

import android.view.View;

import fenbevex.FinishAfterAdCallback;
import app.core.ThLogger;
import app.util.InterstitialUtils;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexMainActivity;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class FinishClickListener implements android.view.View.OnClickListener {

    /**
     * Every code other than 0 takes the default branch, which casts the activity field, so the
     * activity passed in must match the code.
     */
    public final int action;
    public final AppBaseActivity activity;

    public FinishClickListener(final AppBaseActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View v) {
        switch (action) {
            case 0: {
                final VideoCompressPreviewActivity previewActivity = (VideoCompressPreviewActivity) activity;
                final ThLogger log = VideoCompressPreviewActivity.LOG;
                previewActivity.finish();
                break;
            }
            default: {
                final FenbeVexMainActivity activity = (FenbeVexMainActivity) this.activity;
                final int initialState = FenbeVexMainActivity.INITIAL_STATE;
                // While the result view is gone the screen closes directly; otherwise closing
                // goes through the I_FenbeVex interstitial with FinishAfterAdCallback.
                if (activity.resultView.getVisibility() == View.GONE) {
                    activity.finish();
                    return;
                }
                // The screen stays open until FinishAfterAdCallback acts; on this path the
                // listener itself does not call finish.
                InterstitialUtils.showInterstitialWithLoading(activity, "I_FenbeVex", new FinishAfterAdCallback(activity));
                break;
            }
        }
    }
}
