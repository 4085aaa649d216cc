/*
 * Settings screen with a single toggle for scanning Android-created folders, backed by the
 * "need_to_scan_android_folder_v2" flag in the "empty_folder" preferences. onCreate builds the
 * title bar and a one-item list whose initial toggle state comes from that flag; toggle clicks go
 * to toggleClickListener. onActivityResult handles request code 43: it keeps persistable access
 * when the returned tree matches the expected URI, and otherwise turns both the toggle and the
 * flag off. GrantPermissionDialogFragment shows a tip dialog with not-now and grant buttons, and
 * does the same rollback when cancelled.
 */
package ora.lib.emptyfolder.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.c_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import emptyfolderlisteners.DialogCloseClickListener;
import emptyfolderlisteners.GrantClickListener;
import emptyfolderlisteners.NotNowClickListener;

import app.home.CleanButtonClickListener;

import io.bidmachine.p_2;

import java.util.ArrayList;

import listitem.DeveloperItemAdapter;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

public class EmptyFolderSettingsActivity extends AppBaseActivity<AppView> {

    /**
     * Kept as a field so onActivityResult and the dialog fragment can switch the toggle off.
     */
    public com.welvelix.common.ui.thinklist.ThinkToggleItem androidFolderItem;

    public final p_2 toggleClickListener = new p_2(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_folder_cleaner_settings);
        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_empty_folder_cleaner_settings);
        configure.f(new CleanButtonClickListener(this, 1));
        configure.a();

        ThinkList settingsThinkList = this.findViewById(R.id.tl_main);
        ArrayList thinkItemArrayList = new ArrayList<>();
        // The initial toggle state comes from the stored flag, false by default.
        androidFolderItem = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 11,
                getString(R.string.scan_android_created_folders),
                shouldScanAndroidFolder());
        androidFolderItem.setToggleButtonClickListener(this.toggleClickListener);
        thinkItemArrayList.add(this.androidFolderItem);

        DeveloperItemAdapter settingsAdapter = new DeveloperItemAdapter(thinkItemArrayList);
        settingsThinkList.setAdapter(settingsAdapter);
    }

    /**
     * False when the store is null or the key was never written.
     */
    private boolean shouldScanAndroidFolder() {
        SharedPreferences preferences = this.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        return preferences != null && preferences.getBoolean("need_to_scan_android_folder_v2", false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the request for access to the Android/data folder
        if (requestCode == 43) {
            // Only an OK result whose tree URI matches that exact string keeps the option. Cancel,
            // null data or any other picked folder, including a parent or child of it, falls
            // through to the rollback.
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                Uri treeUri = data.getData();
                if ((treeUri != null) && ("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata".equals(treeUri.toString()))) {
                    // Keeps the grant across restarts and returns, leaving the toggle on.
                    this.getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    return;
                }
            }
            // Toggle and flag are both reset, so the list and the next onCreate agree.
            this.androidFolderItem.setToggleButtonStatus(false);
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putBoolean("need_to_scan_android_folder_v2", false);
                editor.apply();
            }
        }
    }

    /**
     * Dialog asking for folder access; cancelling it counts as declining and turns the option off
     * through disableAndroidFolderScan.
     */
    public static class GrantPermissionDialogFragment extends c_2.c_3<EmptyFolderSettingsActivity> {

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            this.disableAndroidFolderScan();
        }

        /**
         * getActivity returns null once the fragment is detached; then nothing is reset and the
         * dialog is not dismissed here.
         */
        public final void disableAndroidFolderScan() {
            EmptyFolderSettingsActivity settingsActivity = (EmptyFolderSettingsActivity) this.getActivity();
            if (settingsActivity != null) {
                settingsActivity.androidFolderItem.setToggleButtonStatus(false);
                SharedPreferences preferences = settingsActivity.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putBoolean("need_to_scan_android_folder_v2", false);
                    editor.apply();
                }
                dismissSafely(settingsActivity);
            }
        }

        /**
         * Fills the shared tip layout with this cleaner's icon, text, close icon and not-now and
         * grant buttons, each wired to its listener, and passes the view to the library builder.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            View customView = View.inflate(this.getContext(), R.layout.dialog_common_tip, null);
            View closeIcon = customView.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close);
            closeIcon.setOnClickListener(new DialogCloseClickListener(this));
            ImageView tipIcon = customView.findViewById(R.id.iv_tip);
            tipIcon.setImageResource(R.drawable.img_vector_junk_permission);
            TextView desc = customView.findViewById(R.id.tv_desc);
            desc.setText(R.string.text_grant_permission_to_remove_more);
            Button notNowBtn = customView.findViewById(R.id.btn_negative);
            notNowBtn.setText(R.string.not_now);
            notNowBtn.setOnClickListener(new NotNowClickListener(this));
            Button grantBtn = customView.findViewById(R.id.btn_positive);
            grantBtn.setText(R.string.grant);
            grantBtn.setOnClickListener(new GrantClickListener(this, 0));
            c_2.a_2 builder = new c_2.a_2(this.getContext());
            builder.z = 8;
            builder.y = customView;
            return builder.create();
        }
    }
}
