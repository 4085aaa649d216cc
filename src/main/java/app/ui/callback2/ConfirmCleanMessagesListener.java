package app.ui.callback2;

import android.content.DialogInterface;

import app.lifecycle.Analytics;

import mvp.PresenterHolder;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;

import adapter.JunkGroupAdapter;
import adapter.MessageSelection;

import presenter.MessageCleanPresenter;

/**
 * Positive action of the clean confirmation dialog: cleans the selected messages from whichever
 * list is showing and logs which one.
 */
public final class ConfirmCleanMessagesListener implements DialogInterface.OnClickListener {
    public final WhatsAppCleanerJunkMessageActivity.ConfirmCleanDialogFragment dialogFragment;

    public ConfirmCleanMessagesListener(WhatsAppCleanerJunkMessageActivity.ConfirmCleanDialogFragment confirmCleanDialogFragment) {
        this.dialogFragment = confirmCleanDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        WhatsAppCleanerJunkMessageActivity whatsAppCleanerJunkMessageActivity = (WhatsAppCleanerJunkMessageActivity) this.dialogFragment.getActivity();
        // A detached fragment has no activity, and the click is then ignored.
        if (whatsAppCleanerJunkMessageActivity != null) {
            PresenterHolder<MessageCleanPresenter> presenterHolder = whatsAppCleanerJunkMessageActivity.presenterHolder;
            // showingMedia picks the source: the media selection, otherwise the file adapter. Each
            // path returns after logging, so one click gives exactly one clean and one event.
            if (whatsAppCleanerJunkMessageActivity.showingMedia) {
                MessageCleanPresenter presenter = presenterHolder.getPresenter();
                MessageSelection messageSelection = whatsAppCleanerJunkMessageActivity.mediaSelection;
                // Category id and selection come from the same object, so they always match.
                presenter.cleanMessages(messageSelection.category.id, messageSelection.getSelectedItems());
                Analytics.getInstance().logEvent("confirm_clean_whatsapp_messages", Analytics.AnalyticsParams.withValue("imageOrVideo"));
                return;
            }
            MessageCleanPresenter presenter = presenterHolder.getPresenter();
            JunkGroupAdapter junkGroupAdapter = whatsAppCleanerJunkMessageActivity.fileAdapter;
            presenter.cleanMessages(junkGroupAdapter.category.id, junkGroupAdapter.getSelectedItems());
            Analytics.getInstance().logEvent("confirm_clean_whatsapp_messages", Analytics.AnalyticsParams.withValue("files"));
        }
    }
}
