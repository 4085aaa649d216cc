/*
 * Dialog button handler that asks the compressing activity's presenter to show its empty view and
 * then finishes the activity.
 */
package app.videocompress.ui;

import android.content.DialogInterface;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class CancelCompressionListener implements DialogInterface.OnClickListener {
    public final VideoCompressingActivity activity;

    public CancelCompressionListener(VideoCompressingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        int i = VideoCompressingActivity.INITIAL_STATE;
        // The presenter call runs first, before the activity has been asked to finish.
        this.activity.presenterHolder.getPresenter().showEmptyView();
        this.activity.finish();
    }
}
