/*
 * Applies a security question picked from a list dialog: the chosen item's text becomes the
 * question on the host activity, the answer field is cleared and focused, and the dialog closes.
 */
package app.lock.listeners;

import android.content.DialogInterface;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import java.util.ArrayList;

import ora.lib.applock.ui.activity.SecurityQuestionActivity;

public final class SecurityQuestionChoiceListener implements DialogInterface.OnClickListener {
    public final SecurityQuestionActivity.RetrievePwdQuestionDialog dialog;
    /**
     * Raw list whose elements are cast to ThinkDialogFragment.ListItem; the index from the dialog
     * must fall within it.
     */
    public final ArrayList items;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SecurityQuestionActivity.RetrievePwdQuestionDialog retrievePwdQuestionDialog;
        SecurityQuestionActivity securityQuestionActivity;
        retrievePwdQuestionDialog = this.dialog;
        securityQuestionActivity = (SecurityQuestionActivity) retrievePwdQuestionDialog.getActivity();
        // If the dialog is detached from its activity, nothing is set, but the dialog is still
        // dismissed.
        if (securityQuestionActivity != null) {
            String securityQuestion = ((ThinkDialogFragment.ListItem) this.items.get(i)).text.toString();
            securityQuestionActivity.questionView.setText(securityQuestion);
            securityQuestionActivity.answerView.requestFocus();
            // Clearing the field keeps no answer typed for the previous question.
            securityQuestionActivity.answerView.setText((CharSequence) null);
        }
        retrievePwdQuestionDialog.dismiss();
    }

    public SecurityQuestionChoiceListener(SecurityQuestionActivity.RetrievePwdQuestionDialog retrievePwdQuestionDialog, ArrayList arrayList) {
        this.dialog = retrievePwdQuestionDialog;
        this.items = arrayList;
    }
}
