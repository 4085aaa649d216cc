/*
 * Gets write access to the root of the SD card through the Storage Access Framework and stores it
 * for later use. onCreate shows a permission dialog chosen by the required "usage" extra. The rest
 * is a chain of activity results. Request 3, back from the how-to guide, opens the folder-tree
 * picker as request 2. Request 2 checks that the picked tree is the SD card root, then saves its
 * URI, takes a persistable permission and finishes with RESULT_OK. Otherwise the dialog comes back
 * in a failure state. Requests 1 and 4 check that the system documents UI package is enabled, and
 * guide the user to enable it. The granted tree and a count of requests are kept in the
 * "empty_folder" preferences.
 */
package ora.lib.emptyfolder.ui.activity.sd;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import antivirus.security.clean.master.battery.ora.R;

import callback.DialogCancelListener;

import com.safedk.android.utils.Logger;
import com.welvelix.common.ui.dialog.BaseDialogFragment;

import app.core.ThLogger;
import app.core.CrashReporter;

import enums.EnumValues;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import link.LinkClickAction;

import listener.DialogClickListener;

import sdcard.SdCardHelper;

import storage.StorageUtils;

import com.welvelix.common.ui.activity.BaseActivity;

import volume.StorageVolumeInfo;

public class RequireDocumentApiForSDCardActivity extends BaseActivity {
    public static final ThLogger logger = new ThLogger("RequireDocumentApiForSDCardActivity");

    /**
     * Non-cancelable dialog whose title, message and button text come from the usage and state
     * stored in its arguments.
     */
    public static class SdCardPermissionDialog extends BaseDialogFragment<RequireDocumentApiForSDCardActivity> {
        public static final int DEFAULT_CODE = 0;

        /**
         * Both arguments are 1-based and are stored minus one; for example, state 1 is stored as
         * 0. Passing 0 for either argument throws a NullPointerException through throw null.
         */
        public static SdCardPermissionDialog newInstance(int usage, int state) {
            SdCardPermissionDialog dialog = new SdCardPermissionDialog();
            Bundle bundle = new Bundle();
            if (state == 0) {
                throw null;
            }
            bundle.putInt("state", state - 1);
            if (usage == 0) {
                throw null;
            }
            bundle.putInt("purpose", usage - 1);
            dialog.setArguments(bundle);
            dialog.setCancelable(false);
            return dialog;
        }

        @Override
        @NonNull
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The stored indices are turned back into usage and state values through the
            // EnumValues tables.
            int usage = EnumValues.values(2)[getArguments().getInt("purpose")];
            int state = EnumValues.values(3)[getArguments().getInt("state")];
            BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder(getActivity());
            int messageResId;
            // A first request (state 1) gets a plain title and message. Any other state uses the
            // custom warning layout, which picks its message from the state and can show a
            // guide-video link.
            if (state == 1) {
                builder.setTitle(usage == 1 ? R.string.dialog_title_attention : R.string.dialog_title_make_sdcard_writable);
                messageResId = R.string.msg_authorize_sdcard_permission;
                if (state == 2) {
                    messageResId = R.string.msg_authorize_sdcard_permission_failed;
                } else if (state == 3) {
                    messageResId = R.string.msg_authorize_sdcard_permission_failed_choose_root_directory;
                } else if (usage == 1) {
                    messageResId = R.string.msg_authorize_sdcard_permission_for_delete_original_file;
                }
                builder.setMessage(messageResId);
            } else {
                View view = View.inflate(getActivity(), R.layout.dialog_confirm_grant_sdcard_write_permission, null);
                builder.customView = view;
                builder.titleIcon = AppCompatResources.getDrawable(getActivity(), R.drawable.img_vector_dialog_title_warning);
                ((TextView) view.findViewById(R.id.tv_title)).setText(usage == 1 ? R.string.dialog_title_attention : R.string.dialog_title_make_sdcard_writable);
                TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
                messageResId = R.string.msg_authorize_sdcard_permission;
                // State 2 means the picker was cancelled and state 3 means a folder other than the
                // root was picked. Without either, usage 1 gets the message about deleting the
                // original file.
                if (state == 2) {
                    messageResId = R.string.msg_authorize_sdcard_permission_failed;
                } else if (state == 3) {
                    messageResId = R.string.msg_authorize_sdcard_permission_failed_choose_root_directory;
                } else if (usage == 1) {
                    messageResId = R.string.msg_authorize_sdcard_permission_for_delete_original_file;
                }
                tvMessage.setText(messageResId);
                tvMessage.setVisibility(View.VISIBLE);
                TextView tvWatchVideo = (TextView) view.findViewById(R.id.tv_watch_video);
                // The video link is shown only when a guide URL is stored in preferences; a
                // missing or empty value hides it.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
                String guideVideoUrl = null;
                if (sharedPreferences != null) {
                    guideVideoUrl = sharedPreferences.getString("sdcard_permission_guide_video_url", null);
                }
                if (TextUtils.isEmpty(guideVideoUrl)) {
                    tvWatchVideo.setVisibility(View.GONE);
                } else {
                    LinkClickAction watchVideoAction = new LinkClickAction(2, this, guideVideoUrl);
                    tvWatchVideo.setMovementMethod(LinkMovementMethod.getInstance());
                    SpannableString spannableString = new SpannableString(getString(R.string.watch_video_guide));
                    // The span covers the whole text.
                    spannableString.setSpan(new WatchVideoSpan(this, watchVideoAction, spannableString), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvWatchVideo.setText(spannableString);
                    tvWatchVideo.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    tvWatchVideo.setVisibility(View.VISIBLE);
                }
            }
            // The button reads "authorize" on a first request and "authorize again" after a
            // failure.
            builder.setPositiveButton(state == 1 ? R.string.authorize : R.string.authorize_again, new DialogClickListener(this, 7));
            String cancelText = getString(R.string.cancel);
            DialogCancelListener cancelListener = new DialogCancelListener(this, 2);
            builder.negativeButtonText = cancelText;
            builder.negativeButtonListener = cancelListener;
            Dialog dialog = builder.create();
            // The dialog is also made non-cancelable here, in addition to the fragment, so back
            // presses and outside taps do not dismiss it.
            dialog.setCancelable(false);
            return dialog;
        }
    }

    /**
     * Opens the how-to guide as request 3, whose result then opens the folder picker. It also adds
     * one to the stored request count; for example, a stored 2 becomes 3, and the count starts
     * from 0 when nothing is stored yet.
     */
    public final void requestSdCardPermission() {
        safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(this, new Intent(this, HowToEnableDocumentApiPermissionActivity.class), 3);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        SharedPreferences sharedPreferences = getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        int askCount = 0;
        if (sharedPreferences != null) {
            askCount = sharedPreferences.getInt("request_sdcard_permission_times", 0);
        }
        sharedPreferences = getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putInt("request_sdcard_permission_times", askCount + 1);
            editor.apply();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The usage extra is required: without it (-1), the activity logs an error and closes at
        // once.
        int usage = getIntent().getIntExtra("usage", -1);
        if (usage < 0) {
            logger.error("No purpose set.", null);
            finish();
            return;
        }
        // The dialog is shown only on first creation; after recreation the fragment manager
        // restores the existing dialog, so this avoids a second copy.
        if (savedInstanceState == null) {
            SdCardPermissionDialog.newInstance(EnumValues.values(2)[usage], 1).showSafely(this, "dialog_tag_request_sdcard_permission");
        }
    }

    // Creates a temporary file through the granted tree and checks whether it shows up
    // directly under the secondary storage path, i.e. whether the tree is the SD card root.
    private boolean isSdCardRoot(Uri treeUri) {
        ThLogger sdCardLogger = SdCardHelper.logger;
        sdCardLogger.debug("==>isSdcardRoot");
        // The second storage volume (index 1) is taken as the SD card. With fewer than two volumes
        // there is no SD card path and the check returns false.
        ArrayList volumes = StorageUtils.getStorageVolumes();
        String sdCardPath;
        if (volumes.size() > 1) {
            sdCardPath = ((StorageVolumeInfo) volumes.get(1)).path;
        } else {
            sdCardPath = null;
        }
        if (sdCardPath == null) {
            sdCardLogger.debug("No SecondaryExternalStorage");
            return false;
        }
        DocumentFile treeFile = DocumentFile.fromTreeUri(this, treeUri);
        if (treeFile == null) {
            return false;
        }
        // A random UUID name keeps the test file from clashing with an existing one.
        String fileName = UUID.randomUUID().toString() + ".txt";
        DocumentFile testFile;
        try {
            // Creating through the tree may throw SecurityException when access was not really
            // granted; this is reported and counts as not the root.
            testFile = treeFile.createFile("text/plain", fileName);
        } catch (SecurityException e) {
            CrashReporter.getInstance().reportException(e);
            sdCardLogger.error(null, e);
            return false;
        }
        if (testFile != null && testFile.exists()) {
            // The file appears directly under the SD card path only when the tree is the root. For
            // example, if the user picks a folder such as DCIM, the file lands in
            // <sdCardPath>/DCIM/<name>, so this check fails.
            if (new File(sdCardPath + "/" + fileName).exists()) {
                sdCardLogger.debug("Is sdcard root: true");
                // The test file is deleted in both outcomes, so the check leaves nothing behind on
                // the card.
                testFile.delete();
                return true;
            }
            sdCardLogger.debug("Is sdcard root: false");
            testFile.delete();
        } else {
            sdCardLogger.debug("documentFile is null or create file failed, isSdcardRoot is false");
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        SharedPreferences.Editor editor = null;
        // Request code 2 is the folder picker result.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                Uri treeUri = data.getData();
                if (treeUri == null) {
                    return;
                }
                // The URI is saved, and read/write access is kept across restarts, only once the
                // tree is confirmed to be the SD card root.
                if (isSdCardRoot(treeUri)) {
                    String tree = treeUri.toString();
                    SharedPreferences sharedPreferences = getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putString("sdcard_top_tree_url", tree);
                        editor.apply();
                    }
                    getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    setResult(Activity.RESULT_OK);
                    finish();
                    return;
                }
                // A wrong folder reopens the dialog with usage 1 and state 3, asking for the root
                // directory, whatever usage the activity was started with.
                SdCardPermissionDialog.newInstance(1, 3).showSafely(this, "dialog_tag_request_sdcard_permission");
                return;
            }
            // A cancelled or failed picker reopens the dialog with usage 1 and state 2.
            SdCardPermissionDialog.newInstance(1, 2).showSafely(this, "dialog_tag_request_sdcard_permission");
        } else if (requestCode == 1) {
            // Request 1 returns from the app-details screen of the documents UI. The picker is
            // tried only if that package is now enabled, and a missing package counts as disabled.
            PackageManager packageManager = getPackageManager();
            boolean enabled = false;
            try {
                enabled = packageManager.getApplicationInfo("com.android.documentsui", 0).enabled;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (enabled) {
                requestSdCardPermission();
            } else {
                // While the documents UI is disabled, the enable guide opens as request 4, which
                // loops back here through request 1.
                safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(this, new Intent(this, HowToEnableDocumentUIActivity.class), 4);
            }
        } else if (requestCode == 3) {
            // Request code 3 returns from the guide, and the folder picker opens whatever its
            // result.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // The picker is kept out of the activity history, so leaving it does not leave it on
            // the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(this, intent, 2);
        } else if (requestCode == 4) {
            // On an OK from the enable guide, the system app-details page opens as request 1, so
            // the enabled check runs again on return. If no activity handles it, the flow goes
            // straight to requestSdCardPermission. Any other result ends the activity.
            if (resultCode == Activity.RESULT_OK) {
                boolean go2AppDetailSuccess = false;
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:com.android.documentsui"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(this, intent, 1);
                    go2AppDetailSuccess = true;
                } catch (ActivityNotFoundException e2) {
                    logger.error(null, e2);
                }
                if (!go2AppDetailSuccess) {
                    requestSdCardPermission();
                }
            } else {
                finish();
            }
        } else {
            // Request codes outside 1–4 go to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Logs the call, then starts the activity for a result; a null intent is ignored and starts
     * nothing.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent != null) {
            componentActivity.startActivityForResult(intent, i);
        }
    }
}
