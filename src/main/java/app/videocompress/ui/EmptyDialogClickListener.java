/*
 * Dialog button handler whose click only reads VideoViewHolder.defaultFlag into a local and takes
 * no other action. CompressAgainClickListener wires it to the cancel button.
 */
package app.videocompress.ui;

import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {
        int defaultFlag = VideoCompressMainActivity.VideoViewHolder.defaultFlag;
    }
}
