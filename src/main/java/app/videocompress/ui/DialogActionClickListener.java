/*
 * Click listener shared by several screens; its integer code picks both the action and the type
 * its stored target is cast to. Code 0 asks for confirmation before cancelling a video
 * compression. Codes 1 and 2 close a settings activity or a fragment's host activity. Code 3
 * removes one row from a QuanoNexAdapter list. Any other code calls k on an
 * io.bidmachine.media3.ui.c_2 with the negation of its k0 field.
 */
package app.videocompress.ui;

import android.app.Activity;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.applock.ui.activity.AppLockSettingsActivity;
import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;
import ora.lib.mireria.ui.activity.CleanCommonDialogActivity;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

import ui.shredder.QuanoNexAdapter;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public DialogActionClickListener(Object arg, int actionType) {
        this.actionType = actionType;
        target = arg;
    }

    @Override
    public final void onClick(View v) {
        int actionType = this.actionType;
        Object target = this.target;
        switch (actionType) {
            case 0:
                VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) target;
                int i = VideoCompressingActivity.INITIAL_STATE;
                com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(videoCompressingActivity);
                builder.setMessage(R.string.dialog_msg_cancel_compression);
                // The buttons are crossed over: the positive button reads No and adds no listener,
                // while the negative button reads Yes and runs CancelCompressClickListener.
                builder.setPositiveButton(antivirus.security.clean.master.battery.ora.R.string.no, null, true);
                builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.yes, new CancelCompressClickListener(videoCompressingActivity));
                // The dialog is stored on the activity before it is shown, and
                // ClearDialogOnDismissListener sets the field back to null when the dialog is
                // dismissed.
                videoCompressingActivity.progressDialog = builder.create();
                videoCompressingActivity.progressDialog.setOnDismissListener(new ClearDialogOnDismissListener(videoCompressingActivity));
                videoCompressingActivity.progressDialog.show();
                break;
            case 1:
                ((AppLockSettingsActivity)target).finish();
                break;
            case 2:
                // getActivity() returns null when the fragment is not attached, and the finish is
                // skipped then.
                Activity hostActivity = ((CleanCommonDialogActivity.CleanCommonDialogFragment)target).getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                break;
            case 3:
                QuanoNexAdapter.ItemViewHolder holder = (QuanoNexAdapter.ItemViewHolder)target;
                int position = holder.getBindingAdapterPosition();
                // getBindingAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the
                // holder is not bound or its item is already being removed, as after a quick
                // double tap. Removing at that index would throw.
                if (position < 0) {
                    break;
                }
                QuanoNexAdapter adapter = holder.adapter;
                // Removing from the list and then calling notifyItemRemoved with the same index
                // keeps RecyclerView's positions matched to the data.
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
                com.applovin.impl.sdk.nativeAd.c_2 listener = adapter.listener;
                // With no listener set, the row is still removed but the activity's view state is
                // not refreshed.
                if (listener != null) {
                    ((QuanoNexMainActivity)listener.a).updateViewState();
                }
                break;
            default:
                io.bidmachine.media3.ui.c_2 controlView = (io.bidmachine.media3.ui.c_2)target;
                controlView.k(controlView.k0 ^ true);
                break;
        }
    }
}
