/*
 * Hosts a share suggestion inside a dialog activity. The launching intent's clean_junk_size text
 * is copied into the fragment's arguments, shown in the message next to the app name, and passed
 * to the share button's listener. Dismissing the dialog finishes the host activity, so the
 * activity lasts only as long as the dialog.
 */
package ora.lib.main.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.main.listeners.ShareClickListener;

import com.google.android.material.datepicker.o_2;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThDialogFragment;

public class AppShareActivity extends DialogFragmentActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initContent() {
        Intent intent = getIntent();
        // Without an intent no dialog is created and the activity shows nothing.
        if (intent != null) {
            String junkFileSize = intent.getStringExtra("clean_junk_size");
            AppShareDialogFragment fragment = new AppShareDialogFragment();
            Bundle bundle = new Bundle();
            // Arguments are kept by the framework when the fragment is recreated, so the size
            // survives, for example, a rotation.
            bundle.putString("clean_junk_size", junkFileSize);
            fragment.setArguments(bundle);
            fragment.showDialog(this, "AppShareDialogFragment");
        }
    }

    public static class AppShareDialogFragment extends ThDialogFragment.HostDialogFragment<AppShareActivity> {
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_suggest_share_app, container);
            String size = getArguments().getString("clean_junk_size");
            Button shareButton = (Button) view.findViewById(R.id.btn_share);
            ImageView closeButton = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close);
            TextView detailsTextView = view.findViewById(R.id.tv_details);
            // The app name fills the first slot of the message and the junk size fills the second.
            detailsTextView.setText(getString(R.string.msg_app_share_details, getString(antivirus.security.clean.master.battery.ora.R.string.app_name), size));
            shareButton.setOnClickListener(new ShareClickListener(this, size));
            closeButton.setOnClickListener(new o_2(this, 1));
            return view;
        }

        /** The share sheet was opened: the suggestion has done its job and closes. */
        public final void onShareCompleted(AppShareActivity activity) {
            dismissSafely(activity);
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            // The finishing check skips a second finish when the dialog was dismissed because the
            // activity itself was already closing.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

}
