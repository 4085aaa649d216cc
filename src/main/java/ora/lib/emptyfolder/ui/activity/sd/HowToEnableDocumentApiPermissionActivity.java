/*
 * Activity whose only job is to show a dialog that explains how to make the SD card writable, and
 * to finish when that dialog is dismissed. The dialog fragment finishes its host from onDismiss,
 * so the activity and the dialog go away together. The picture in the dialog is chosen from device
 * brand checks. onCreate shows the fragment only on first creation; after recreation the fragment
 * manager restores the fragment that is already there.
 */
package ora.lib.emptyfolder.ui.activity.sd;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.c_2;

import device.DeviceBrandUtil;
import device.DeviceInfo;
import device.DeviceOppoUtil;

public class HowToEnableDocumentApiPermissionActivity extends EFCBaseWithProfileIdActivity {

    /**
     * Dismissing this fragment also finishes the activity that hosts it.
     */
    public static class RequestSdcardPermissionDialogFragment extends c_2 {
        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            // getActivity returns null once the fragment is detached, so in that case finish is
            // skipped.
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            c_2.a_2 builder = new c_2.a_2(getActivity());
            builder.setTitle(R.string.dialog_title_make_sdcard_writable);
            builder.positiveButtonText = getString(R.string.got_it);
            builder.positiveButtonClickListener = null;
            builder.positiveButtonCloses = true;
            // Brand checks run in order and the first match wins: EMUI, then Oppo, then Samsung,
            // otherwise the generic image.
            View inflate = View.inflate(getActivity(), R.layout.dialog_grant_sdcard_write_permission, null);
            ((ImageView) inflate.findViewById(R.id.iv_image)).setImageResource(DeviceBrandUtil.isEmui() ? R.drawable.img_sdcard_grant_permission_emui_v5_en : DeviceOppoUtil.isOppo() ? R.drawable.img_sdcard_grant_permission_oppo_v3_1_en : DeviceInfo.isSamsung() ? R.drawable.img_sdcard_grant_permission_samsung_v7_0_en : R.drawable.img_sdcard_grant_permission_v7_0_en);
            ((TextView) inflate.findViewById(R.id.tv_message)).setText(getString(R.string.msg_request_sdcard_permission, new Object[]{getString(antivirus.security.clean.master.battery.ora.R.string.app_name)}));
            builder.y = inflate;
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            return dialog;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Showing the fragment again after recreation would put a second copy on top of the
        // restored one.
        if (savedInstanceState == null) {
            RequestSdcardPermissionDialogFragment fragment = new RequestSdcardPermissionDialogFragment();
            fragment.setArguments(new Bundle());
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), "RequestSdcardPermissionDialogFragment");
        }
    }
}
