/*
 * Handles a click in one of two screens by type. In the game box it only finishes the activity. In
 * the photo cleaner it totals the currently selected photos and opens a confirmation dialog
 * carrying their count and combined size.
 */
package selmemex.ui.listener;

import android.os.Bundle;
import android.view.View;

import java.util.Iterator;

import app.core.ThLogger;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.ui.activity.GameBoxActivity;
import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;

import app.photo.group.MediaItem;

/**
 * type 0 closes GameBoxActivity; any other value opens the clean confirmation on
 * AlvaVelMainActivity. The activity must match the type, or the cast throws.
 */
public final class GameBoxOrCleanClickListener implements View.OnClickListener {
    public final int type;
    public final AppBaseActivity activity;

    public GameBoxOrCleanClickListener(AppBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        AppBaseActivity appBaseActivity = activity;
        switch (i) {
            case 0:
                GameBoxActivity gameBoxActivity = (GameBoxActivity) appBaseActivity;
                ThLogger log = GameBoxActivity.LOG;
                gameBoxActivity.finish();
                return;
            default:
                AlvaVelMainActivity alvaVelMainActivity = (AlvaVelMainActivity) appBaseActivity;
                // Both totals come from one pass over the adapter's selected photos: for photos of
                // sizes 1000 and 2500, count is 2 and totalSize is 3500. No selection gives 0 and
                // 0, and the dialog still opens.
                Iterator<MediaItem> it = alvaVelMainActivity.adapter.getSelectedPhotos().iterator();
                int count = 0;
                long totalSize = 0;
                while (it.hasNext()) {
                    count++;
                    totalSize += it.next().size;
                }
                int photoCount = count;
                long photoSize = totalSize;
                AlvaVelMainActivity.ConfirmCleanDialogFragment confirmCleanDialogFragment = new AlvaVelMainActivity.ConfirmCleanDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog receives clean_group as false plus the two totals under the keys
                // count and size.
                bundle.putBoolean("clean_group", false);
                bundle.putInt("count", photoCount);
                bundle.putLong("size", photoSize);
                confirmCleanDialogFragment.setArguments(bundle);
                confirmCleanDialogFragment.showSafely(alvaVelMainActivity, "ConfirmCleanPhotosDialogFragment");
                return;
        }
    }
}
