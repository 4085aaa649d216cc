/*
 * Hosts a single tip dialog that tells the user how to enable camera permission, and closes the
 * host activity when that dialog is dismissed.
 */
package ora.lib.applock.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.applovin.impl.rd_2;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.BaseDialogFragment;

public class EnableCameraPermissionTipDialogActivity extends DialogFragmentActivity {

    @Override
    public void initContent() {
        new TipDialogFragment().showDialog(this, "EnableCameraPermissionTipDialogFragment");
    }

    public static class TipDialogFragment extends BaseDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder(this.getContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.setMessage(R.string.dialog_message_enable_camera_permission);
            builder.setPositiveButton(R.string.got_it, new rd_2(this, 1), true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Whenever the dialog is dismissed the host activity finishes too, since initContent
            // gives it no content other than this dialog.
            super.onDismiss(dialog);
            Activity activity = this.getActivity();
            // If the fragment is already detached, getActivity returns null and nothing is
            // finished.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
