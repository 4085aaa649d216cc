/*
 * Closes the settings activity when the view it is attached to is clicked; the clicked view itself
 * is ignored.
 */
package telsara.listener;

import android.view.View;

import ora.lib.telsara.ui.activity.TelsaRaSettingsActivity;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final TelsaRaSettingsActivity activity;

    public FinishActivityClickListener(TelsaRaSettingsActivity telsaRaSettingsActivity) {
        this.activity = telsaRaSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
