/*
 * Restores the recycle bin's current selection when its button is clicked. The adapter's selected
 * item strings go to the presenter's showItems, and then restore_similar_photos is logged with a
 * bucketed count of them.
 */
package alvavel.ui.listener;

import app.lifecycle.Analytics;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import ora.lib.alvavel.ui.activity.AlvaVelRecycleBinActivity;

import app.util.AppUtils;

public final class RestorePhotosClickListener implements View.OnClickListener {

    public final AlvaVelRecycleBinActivity activity;

    public RestorePhotosClickListener(final AlvaVelRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final AlvaVelRecycleBinActivity activity = this.activity;
        // No emptiness check is made here, so an empty selection still reaches the presenter and
        // the event.
        final ArrayList<String> selectedItems = activity.mAdapter.getSelectedItems();
        activity.presenterHolder.get().showItems(selectedItems);
        final Analytics instance = Analytics.getInstance();
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("range", AppUtils.formatCountRange(selectedItems.size()));
        instance.logEvent("restore_similar_photos", hashMap);
    }
}
