/*
 * Shows a non-cancelable dialog that animates a tap-then-enable permission guide, with a
 * description and two tap labels taken from the launching intent. initContent copies the Message,
 * TapOneWord and TapTwoWord extras into fragment arguments. onCreateDialog reads them back, builds
 * and wires the guide view, and wraps it in a titled ThinkDialog with a single positive button.
 * Dismissing the fragment finishes the host activity, so closing the dialog also closes the
 * activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.runtimepermissionguide.ui.view.RippleView;
import com.welvelix.common.runtimepermissionguide.ui.view.ToggleView;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialog;

import io.GuideAnimationRunnable;
import io.TapEnableGuideView;

import utils.DensityUtils;

public class CommonAnimGuideTapAndEnableDialogActivity extends DialogFragmentActivity {

    public static class TapAndEnableDialogFragment extends ThinkDialog.BaseFragment<CommonAnimGuideTapAndEnableDialogActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            String message = getArguments().getString("Message");
            String tapOneWord = getArguments().getString("TapOneWord");
            String tapTwoWord = getArguments().getString("TapTwoWord");
            TapEnableGuideView guideView = new TapEnableGuideView(getActivity());
            // The layout is inflated with the guide view as its parent; each child reference, the
            // screen density and the initialized flag are then assigned here, from outside the
            // view.
            LayoutInflater.from(getActivity()).inflate(R.layout.view_permissions_guide_tap_enable, guideView);
            guideView.introView = guideView.findViewById(R.id.v_permission_intro);
            guideView.grantPermissionView = guideView.findViewById(R.id.v_grant_permission);
            guideView.toggleView = (ToggleView) guideView.findViewById(R.id.toggle_permission);
            guideView.rippleView = (RippleView) guideView.findViewById(R.id.ripple_desc_permission);
            guideView.handView = (ImageView) guideView.findViewById(R.id.iv_hand);
            guideView.density = guideView.getResources().getDisplayMetrics().density;
            guideView.initialized = true;
            // The message is rendered as HTML, while both tap words are set as plain text.
            Spanned fromHtml = Html.fromHtml(message);
            TextView descView = (TextView) guideView.findViewById(R.id.tv_desc);
            TextView tapOneView = (TextView) guideView.findViewById(R.id.tv_tap_one);
            TextView tapTwoView = (TextView) guideView.findViewById(R.id.tv_tap_two);
            descView.setText(fromHtml);
            tapOneView.setText(tapOneWord);
            tapTwoView.setText(tapTwoWord);
            // The height is 350 dp converted to pixels.
            guideView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(350.0f)));
            // View.post defers the animation to a later turn of the UI thread, and holds it until
            // the view is attached, instead of starting it before the dialog shows the view.
            guideView.post(new GuideAnimationRunnable(guideView));
            ThinkDialog.Builder builder = new ThinkDialog.Builder(getContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            // The guide view is set directly as the builder's custom content, below the title.
            builder.customView = guideView;
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            Activity activity = getActivity();
            // The null check skips finishing when the fragment is no longer attached.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final void initContent() {
        String message = getIntent().getStringExtra("Message");
        String tapOneWord = getIntent().getStringExtra("TapOneWord");
        String tapTwoWord = getIntent().getStringExtra("TapTwoWord");
        TapAndEnableDialogFragment tapAndEnableDialogFragment = new TapAndEnableDialogFragment();
        Bundle args = new Bundle();
        args.putString("Message", message);
        args.putString("TapOneWord", tapOneWord);
        args.putString("TapTwoWord", tapTwoWord);
        tapAndEnableDialogFragment.setArguments(args);
        // Not cancelable, so back presses and outside touches leave the dialog open; it closes
        // through its positive button instead.
        tapAndEnableDialogFragment.setCancelable(false);
        tapAndEnableDialogFragment.showSafely(this, "CommonAnimGuideDialogFragment");
    }
}
