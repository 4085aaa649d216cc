/*
 * Closes the image viewer when the attached view is clicked, by calling finish on the activity
 * given to the constructor.
 */
package app.ui.callback2;

import android.view.View;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final WhatsAppCleanerImageViewActivity activity;

    public FinishActivityClickListener(WhatsAppCleanerImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
