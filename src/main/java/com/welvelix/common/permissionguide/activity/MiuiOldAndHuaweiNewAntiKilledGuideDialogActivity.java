/*
 * Guide screen for locking the app in recent apps, built the same way as the plain guides but
 * animated. The fragment creates both animations in onCreateDialog, starts the first on the card
 * view in onStart and clears it in onStop, while FirstAnimationListener starts the second when the
 * first ends. lockIconView and appScreenView are not assigned in this class, so each use checks
 * them for null.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import app.actions.PanelViewBinder;
import app.permissionguide.PermissionSettingsProvider;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.CommonDialog;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import launcher.ScreenLauncher;
import mvp.AppView;

/**
 * How to lock the app in the recent-apps screen (older MIUI, newer EMUI): the dialog shows the
 * app's card being pulled down (first animation) and the lock appearing on it (second animation),
 * over and over.
 */
public class MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity extends DialogFragmentActivity<AppView> {

    @Override
    public void initContent() {
        GuideDialogFragment fragment = new GuideDialogFragment();
        fragment.setCancelable(false);
        fragment.showSafely(this, "MiuiOldAndHuaweiNewAntiKilledGuideDialogFragment");
    }

    public static class GuideDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity> {
        public ImageView lockIconView;
        public View appScreenView;
        public Animation firstAnimation;
        public Animation secondAnimation;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Converts 24 dp to pixels; at density 2.0 the card moves 48 px.
            float density = getResources().getDisplayMetrics().density;
            // Card pulled down, then held while the lock shows.
            firstAnimation = new TranslateAnimation(0, 0, 0, 24 * density);
            firstAnimation.setDuration(800);
            // setFillAfter keeps the card at its end offset after the 800 ms move instead of
            // snapping back.
            firstAnimation.setFillAfter(true);
            // Same start and end offset, so the card stays 24 dp down for the whole 1200 ms.
            secondAnimation = new TranslateAnimation(0, 0, 24 * density, 24 * density);
            secondAnimation.setDuration(1200);
            secondAnimation.setFillAfter(true);

            ScreenLauncher.AppInfo appInfo = (ScreenLauncher.AppInfo) PermissionSettingsProvider.getInstance().getAppInfo();
            View panel = LayoutInflater.from(getActivity()).inflate(R.layout.view_anti_killed_guide_panel, null);
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.setMessage(getString(R.string.dialog_msg_anti_killed_lock_in_recent, appInfo.getAppName()));
            builder.customView = panel;
            builder.setViewBinder(new PanelViewBinder(this, appInfo));
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onStart() {
            super.onStart();
            // Restarts from the first animation each time the dialog becomes visible again.
            if (appScreenView != null) {
                appScreenView.startAnimation(firstAnimation);
            }
        }

        @Override
        public void onStop() {
            // Clears the running animation while hidden so nothing animates off screen.
            if (appScreenView != null) {
                appScreenView.clearAnimation();
            }
            super.onStop();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Finishes the host so the transparent screen does not stay behind the closed dialog;
            // skipped when detached.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
