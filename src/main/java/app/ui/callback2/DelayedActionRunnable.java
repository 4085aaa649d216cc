/*
 * A Runnable whose work depends on an integer kind. Kind 0 sets the main activity to view state 2.
 * Any other kind syncs the clean presenter with whether its autocomplete popup is showing. The
 * target is cast inside run, so its type must match the kind.
 */
package app.ui.callback2;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

import textinput.CleanPresenter;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WhatsAppCleanerMainActivity whatsAppCleanerMainActivity = (WhatsAppCleanerMainActivity) this.target;
                whatsAppCleanerMainActivity.setViewState(2);
                return;
            default:
                CleanPresenter cleanPresenter = (CleanPresenter) this.target;
                // The popup state is read once and used for both the icon and the stored flag, so
                // the two cannot disagree.
                boolean isPopupShowing = cleanPresenter.autoCompleteTextView.isPopupShowing();
                cleanPresenter.updateIconState(isPopupShowing);
                cleanPresenter.popupShowing = isPopupShowing;
                return;
        }
    }
}
