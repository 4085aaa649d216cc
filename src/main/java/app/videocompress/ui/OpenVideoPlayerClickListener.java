/*
 * Opens VideoPlayerActivity for the clicked video by starting an explicit intent from the preview
 * activity that carries the video's file path.
 */
package app.videocompress.ui;

import android.content.Intent;

import app.core.ThLogger;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

public final class OpenVideoPlayerClickListener implements android.view.View.OnClickListener {

    public final VideoCompressPreviewActivity activity;
    public final VideoInfo info;

    public OpenVideoPlayerClickListener(final VideoCompressPreviewActivity activity, final VideoInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(final android.view.View v) {
        final ThLogger log = VideoCompressPreviewActivity.LOG;
        final String data = info.data;
        final int initialState = VideoPlayerActivity.INITIAL_VALUE;
        final Intent intent = new Intent(activity, VideoPlayerActivity.class);
        // The path travels under the "vpa:path" extra key. A null data field still puts the extra,
        // with a null value, and the player is started anyway.
        intent.putExtra("vpa:path", data);
        activity.startActivity(intent);
    }
}
