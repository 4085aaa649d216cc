/*
 * Handles the confirm button of the clean-messages dialog. It looks up the host activity, passes
 * the groups and selected items of the active adapter to the presenter's cleanMessages, and logs
 * an analytics event naming the source. The activity is fetched through the fragment at click
 * time. If the fragment is no longer attached and getActivity returns null, the click does
 * nothing.
 */
package app.ui.callback2;

import android.content.DialogInterface;

import app.lifecycle.Analytics;

import mvp.PresenterHolder;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;

import adapter.JunkGroupAdapter;
import adapter.MessageSelection;

import contract.MessageCleanPresenter;

public final class ConfirmCleanMessagesListener implements DialogInterface.OnClickListener {
    public final WhatsAppCleanerJunkMessageActivity.ConfirmCleanDialogFragment dialogFragment;

    public ConfirmCleanMessagesListener(WhatsAppCleanerJunkMessageActivity.ConfirmCleanDialogFragment confirmCleanDialogFragment) {
        this.dialogFragment = confirmCleanDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // getActivity is cast to the junk message activity, so this dialog may only be shown from
        // that screen.
        WhatsAppCleanerJunkMessageActivity whatsAppCleanerJunkMessageActivity = (WhatsAppCleanerJunkMessageActivity) this.dialogFragment.getActivity();
        if (whatsAppCleanerJunkMessageActivity != null) {
            PresenterHolder<MessageCleanPresenter> presenterHolder = whatsAppCleanerJunkMessageActivity.presenterHolder;
            // gridMode picks the source: the grid of media, otherwise the file list. Each
            // path returns after logging, so one click gives exactly one clean and one event.
            if (whatsAppCleanerJunkMessageActivity.gridMode) {
                MessageCleanPresenter presenter = presenterHolder.getPresenter();
                MessageSelection messageSelection = whatsAppCleanerJunkMessageActivity.gridAdapter;
                // The adapter's whole group list goes along with its selected items, so the
                // presenter gets both from the same adapter at the same moment.
                presenter.cleanMessages(messageSelection.expandableHelper.groups, messageSelection.getSelectedItems());
                Analytics.getInstance().logEvent("confirm_clean_whatsapp_messages", Analytics.AnalyticsParams.withValue("imageOrVideo"));
                return;
            }
            MessageCleanPresenter presenter = presenterHolder.getPresenter();
            JunkGroupAdapter junkGroupAdapter = whatsAppCleanerJunkMessageActivity.listAdapter;
            presenter.cleanMessages(junkGroupAdapter.expandableHelper.groups, junkGroupAdapter.getSelectedItems());
            Analytics.getInstance().logEvent("confirm_clean_whatsapp_messages", Analytics.AnalyticsParams.withValue("files"));
        }
    }
}
