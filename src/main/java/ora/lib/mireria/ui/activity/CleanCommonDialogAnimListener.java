/*
 * Runs once the fan rotation in the clean dialog ends. It shows a completion message chosen by the
 * dialog's action and replaces the fan with a check icon.
 */
package ora.lib.mireria.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

public final class CleanCommonDialogAnimListener extends AnimatorListenerAdapter {

    public final String action;
    public final TextView textView;
    public final ImageView iconView;

    public CleanCommonDialogAnimListener(String action, TextView textView, ImageView imageView) {
        this.action = action;
        this.textView = textView;
        this.iconView = imageView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        String s = this.action;
        // Only these two action strings have a message. Any other value, including null, is logged
        // as an error and leaves the deleting text in place. The icon still changes to the check
        // mark in every case.
        if ("action_clean_apk".equals(s)) {
            this.textView.setText(R.string.title_delete_apk_completely);
        } else if ("action_clean_residual_files".equals(s)) {
            this.textView.setText(R.string.title_delete_residual_files_completely);
        } else {
            CleanCommonDialogActivity.LOG.error("Unknown action: " + s, null);
        }
        this.iconView.setImageResource(R.drawable.ic_vector_check_primary);
    }
}
