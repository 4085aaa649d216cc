/*
 * Shows an in-app update prompt as a dialog fragment over a blank, clickable LinearLayout that
 * forms the whole content of the activity. The fragment inflates the flexible update layout and
 * wires its OK and cancel buttons to listeners. Whenever the fragment is dismissed it finishes the
 * host activity, so closing the dialog also closes the activity.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import antivirus.security.clean.master.battery.ora.R;

import app.devicestatus.monitor.ActivityActionClickListener;
import app.devicestatus.monitor.DialogActionClickListener;
import app.devicestatus.monitor.ObjectActionClickListener;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.ThinkDialog;

import mvp.AppView;

public class FlexibleUpdateByGpDialogActivity extends ThemedBaseActivity<AppView> {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOnClickListener(new ActivityActionClickListener(this, 1));
        setContentView(linearLayout);
        new FlexibleUpdateDialogFragment().showSafely(this, "UpdateByGpFlexibleDialogFragment");
    }

    public static class FlexibleUpdateDialogFragment extends ThinkDialog.BaseFragment<FlexibleUpdateByGpDialogActivity> {
        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View inflate = layoutInflater.inflate(R.layout.dialog_update_by_gp_flexible, viewGroup, false);
            ((AppCompatButton) inflate.findViewById(R.id.btn_ok)).setOnClickListener(new ObjectActionClickListener(this, 2));
            ((AppCompatButton) inflate.findViewById(R.id.btn_cancel)).setOnClickListener(new DialogActionClickListener(this, 1));
            return inflate;
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            Activity activity = getActivity();
            // The isFinishing check avoids a second finish call when the activity is already
            // closing; finishing happens before super.onDismiss runs.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            super.onDismiss(dialogInterface);
        }
    }
}
