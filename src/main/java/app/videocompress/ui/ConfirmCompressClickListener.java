/*
 * Dialog button handler that carries a view holder, a video and its list position. On any button
 * press it toggles that video's selection through the holder, the same call
 * CompressAgainClickListener makes when no hint is needed.
 */
package app.videocompress.ui;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class ConfirmCompressClickListener implements android.content.DialogInterface.OnClickListener {

    public final VideoCompressMainActivity.VideoViewHolder host;
    public final VideoInfo info;
    public final int position;

    public ConfirmCompressClickListener(VideoCompressMainActivity.VideoViewHolder host, VideoInfo info, int position) {
        this.host = host;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {
        host.toggleSelection(info, position);
    }
}
