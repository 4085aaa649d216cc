/*
 * Routes a click to one of three actions by type, casting data to the class each action needs.
 * Type 0 shows the ignore-list confirmation dialog over AntivirusAppsActivity. Type 1 opens a
 * clean confirmation for the selected WhatsApp junk messages and logs an analytics event. Any
 * other type asks a CleanPresenter to perform the clean.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import app.lifecycle.Analytics;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;

import uikit.CleanPresenter;

public final class AntivirusAppsClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int type;

    public final Object data;

    public AntivirusAppsClickListener(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AntivirusAppsActivity antivirusAppsActivity = (AntivirusAppsActivity) this.data;
                new AntivirusAppsActivity.IgnoreListConfirmDialogFragment().showSafely(antivirusAppsActivity, "AddToIgnoreConfirmDialogFragment");
                break;
            case 1:
                WhatsAppCleanerJunkMessageActivity whatsAppCleanerJunkMessageActivity = (WhatsAppCleanerJunkMessageActivity) this.data;
                // The count comes from whichever adapter is on screen: gridMode picks the grid
                // adapter and otherwise the list adapter is used, so three items selected in grid
                // mode give a count of 3.
                int size = (whatsAppCleanerJunkMessageActivity.gridMode
                        ? whatsAppCleanerJunkMessageActivity.gridAdapter.getSelectedItems()
                        : whatsAppCleanerJunkMessageActivity.listAdapter.getSelectedItems()).size();
                long selectedSize = whatsAppCleanerJunkMessageActivity.selectedSize;
                WhatsAppCleanerJunkMessageActivity.ConfirmCleanDialogFragment confirmCleanDialogFragment = new WhatsAppCleanerJunkMessageActivity.ConfirmCleanDialogFragment();
                Bundle bundle = new Bundle();
                // Passing count and size as fragment arguments rather than fields lets them
                // survive the fragment being recreated.
                bundle.putInt("count", size);
                bundle.putLong("size", selectedSize);
                confirmCleanDialogFragment.setArguments(bundle);
                confirmCleanDialogFragment.showSafely(whatsAppCleanerJunkMessageActivity, "ConfirmCleanFilesDialogFragment");
                Analytics.getInstance().logEvent("click_clean_in_whatsapp_messages", null);
                break;
            default:
                ((CleanPresenter) this.data).onPerformClean();
                break;
        }
    }
}
