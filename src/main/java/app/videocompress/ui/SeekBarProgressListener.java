/*
 * Maps each seek bar position to a compress level through the indices array and stores that level
 * on the preview activity. It then shows or hides a view depending on the level, and calls
 * updateAfterInfo for the video at the current layout position.
 */
package app.videocompress.ui;

import android.view.View;
import android.widget.SeekBar;

import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class SeekBarProgressListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final VideoCompressPreviewActivity activity;
    public final int[] indices;
    public final View view;

    public SeekBarProgressListener(VideoCompressPreviewActivity activity, int[] indices, View view) {
        this.activity = activity;
        this.indices = indices;
        this.view = view;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // progress must be a valid index into indices, so the seek bar must not go past
        // indices.length - 1. For example, indices {0, 1, 2} with progress 2 gives level 2.
        final int compressLevel = indices[progress];
        activity.compressLevel = compressLevel;
        int visibility;
        // Level 2 hides the view; every other level shows it.
        if (compressLevel == 2) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
        activity.updateAfterInfo(activity.videoInfos.get(activity.layoutManager.getCurrentPosition()));
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
