/*
 * Toggles a video's selection in the list. For items that need a hint and are not yet confirmed,
 * it first asks through a yes/cancel dialog, and does so only once per activity. A yes answer
 * reaches ConfirmCompressClickListener, which makes the same toggle call; cancel goes to
 * EmptyDialogClickListener.
 */
package app.videocompress.ui;

import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class CompressAgainClickListener implements View.OnClickListener {

    public final VideoCompressMainActivity.VideoViewHolder host;
    public final boolean showHint;
    public final boolean confirmed;
    public final VideoInfo info;
    public final int position;

    public CompressAgainClickListener(VideoCompressMainActivity.VideoViewHolder host, boolean showHint, boolean confirmed, VideoInfo info, int position) {
        this.host = host;
        this.showHint = showHint;
        this.confirmed = confirmed;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(final android.view.View v) {
        if (showHint && !confirmed) {
            VideoCompressMainActivity activity = (VideoCompressMainActivity) host.itemView.getContext();
            // The hint is shown only once per activity
            if (!activity.compressAgainHintShown) {
                // The flag is set before the dialog opens, so a cancelled dialog is not shown
                // again and the next click on any such item toggles directly.
                activity.compressAgainHintShown = true;
                com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(activity);
                builder.setMessage(R.string.video_compress_again_hint);
                builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, new EmptyDialogClickListener());
                builder.setPositiveButton(antivirus.security.clean.master.battery.ora.R.string.yes, new ConfirmCompressClickListener(host, info, position), true);
                builder.create().show();
                // No toggle happens on this path; the selection changes only if the user presses
                // yes.
                return;
            }
        }
        host.toggleSelection(info, position);
    }
}
