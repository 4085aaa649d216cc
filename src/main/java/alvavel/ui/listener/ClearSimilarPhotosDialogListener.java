/*
 * Handles acceptance of the main screen's clean dialog. It collects either one group's items or
 * the adapter's current selection, hands that set to the presenter's showSelection, and logs
 * clean_similar_photos with a bucketed item count. The args bundle picks the set, so whoever
 * builds the dialog must fill clean_group and, when it is true, group_position.
 */
package alvavel.ui.listener;

import app.lifecycle.Analytics;

import android.content.DialogInterface;
import android.os.Bundle;

import app.ui.contract.SelectionViewContract;

import java.util.HashMap;
import java.util.Set;

import mvp.PresenterHolder;

import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;

import app.photo.group.MediaItem;
import app.photo.group.PhotoGroup;

import app.util.AppUtils;

public final class ClearSimilarPhotosDialogListener implements DialogInterface.OnClickListener {

    public final AlvaVelMainActivity.ConfirmCleanDialogFragment fragment;
    public final Bundle args;

    public ClearSimilarPhotosDialogListener(final AlvaVelMainActivity.ConfirmCleanDialogFragment fragment, final Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final AlvaVelMainActivity activity = (AlvaVelMainActivity) this.fragment.getActivity();
        // A fragment detached from its activity yields null here, and the click then does nothing:
        // no selection and no event.
        if (activity != null) {
            final PresenterHolder<SelectionViewContract> presenterHolder = activity.presenterHolder;
            final Bundle args = this.args;
            if (args.getBoolean("clean_group")) {
                final int groupPosition = args.getInt("group_position");
                // The group at this position must be a PhotoGroup, or the cast throws.
                final Set<MediaItem> items = ((PhotoGroup) activity.adapter.getGroup(groupPosition)).uniqueItems;
                presenterHolder.get().showSelection(items);
                final Analytics instance = Analytics.getInstance();
                final HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("range", AppUtils.formatCountRange(items.size()));
                instance.logEvent("clean_similar_photos", hashMap);
                // Returning here keeps the selected-photos path below from also running and
                // logging a second event.
                return;
            }
            final Set<MediaItem> uniqueItems = activity.adapter.getSelectedPhotos();
            presenterHolder.get().showSelection(uniqueItems);
            final Analytics instance2 = Analytics.getInstance();
            final HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("range", AppUtils.formatCountRange(uniqueItems.size()));
            instance2.logEvent("clean_similar_photos", hashMap2);
        }
    }
}
