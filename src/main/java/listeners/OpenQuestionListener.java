/*
 * Shows the security question picker dialog over the security question screen; kind is stored but
 * never read.
 */
package listeners;

import android.view.View;

import ora.lib.applock.ui.activity.SecurityQuestionActivity;

/** The question row: opens the list of security questions. */
public final class OpenQuestionListener implements View.OnClickListener {
    public final SecurityQuestionActivity activity;
    public final int kind;

    public OpenQuestionListener(SecurityQuestionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each click builds a new dialog instance before showing it.
        new SecurityQuestionActivity.RetrievePwdQuestionDialog().showSafely(activity, "RetrievePwdQuestionDialog");
    }
}
