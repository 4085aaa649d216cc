/*
 * Handles a dialog button by telling the compressing activity's presenter to show its empty view,
 * then switching the activity to its result page.
 */
package app.videocompress.ui;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class CancelCompressClickListener implements android.content.DialogInterface.OnClickListener {

    public final VideoCompressingActivity activity;

    public CancelCompressClickListener(VideoCompressingActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {
        final int initialState = VideoCompressingActivity.INITIAL_STATE;
        activity.presenterDelegate.getPresenter().showEmptyView();
        activity.showResultPage();
    }
}
