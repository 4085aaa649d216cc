/*
 * Hosts an update dialog fragment on top of a blank LinearLayout, passes along the
 * LatestVersionInfo from the launching intent, and finishes itself once that dialog is dismissed.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.recentapp.ui.StatisticsClickListener;
import app.update.UpdateDialog;

import com.welvelix.common.appupdate.model.LatestVersionInfo;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import mvp.AppView;

public class UpdateDialogActivity extends ThemedBaseActivity<AppView> {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOnClickListener(new StatisticsClickListener(this, 1));
        setContentView(linearLayout);
        // On recreation the fragment manager restores the fragment it already holds, so showing a
        // new one here would stack a second dialog.
        if (bundle != null) {
            return;
        }
        LatestVersionInfo latestVersionInfo = (LatestVersionInfo) getIntent().getParcelableExtra("version_info");
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        // The parcelable arrives under the intent key version_info and is handed to the fragment
        // under the argument key versionInfo.
        args.putParcelable("versionInfo", latestVersionInfo);
        updateDialogFragment.setArguments(args);
        updateDialogFragment.show(getSupportFragmentManager(), "UpdateDialogFragmentInDialogActivity");
    }

    public static class UpdateDialogFragment extends UpdateDialog {

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            // super.onDismiss runs first; the activity is then finished whenever the fragment is
            // still attached.
            super.onDismiss(dialogInterface);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
