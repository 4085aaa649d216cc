/*
 * Shows a guide dialog in an otherwise empty screen: subclasses supply only the steps text id,
 * initContent hands it to a non-cancelable fragment through its arguments, and the fragment builds
 * the dialog from those arguments plus the shared app info. Dismissing the dialog finishes the
 * host screen.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import app.actions.AppViewBinder;
import app.permissionguide.PermissionSettingsProvider;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.CommonDialog;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import launcher.ScreenLauncher;
import mvp.AppView;

/**
 * A transparent screen showing how to keep the app running on one maker's phones: a dialog with
 * the app's card and the maker's steps (getMessageResId, formatted with the app name). Closing
 * the dialog closes the screen.
 */
public abstract class AntiKilledGuideDialogActivity extends DialogFragmentActivity<AppView> {

    /** The steps text; its %1$s is the app name. */
    public abstract int getMessageResId();

    @Override
    public void initContent() {
        GuideDialogFragment fragment = new GuideDialogFragment();
        Bundle args = new Bundle();
        // Passed through the arguments rather than a field so the fragment still has it when the
        // platform recreates it.
        args.putInt("message_res_id", getMessageResId());
        fragment.setArguments(args);
        // Back presses and outside touches do not close the dialog; the button does.
        fragment.setCancelable(false);
        fragment.showSafely(this, "AntiKilledGuideDialogFragment");
    }

    public static class GuideDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AntiKilledGuideDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The provider's app info is cast to the launcher's type, so it must be that type or
            // this throws ClassCastException.
            ScreenLauncher.AppInfo appInfo = (ScreenLauncher.AppInfo) PermissionSettingsProvider.getInstance().getAppInfo();
            View panel = LayoutInflater.from(getActivity()).inflate(R.layout.view_anti_killed_guide_panel, null);
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setTitle(R.string.dialog_title_how_to_do);
            // The app name fills the message's format argument.
            builder.setMessage(getString(requireArguments().getInt("message_res_id"), appInfo.getAppName()));
            builder.customView = panel;
            builder.setViewBinder(new AppViewBinder(appInfo));
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // getActivity() returns null once the fragment is detached, and the finish is then
            // skipped.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
