/*
 * Sums the byte sizes of the given selected junk items and passes the total to
 * ScanJunkActivity.updateCleanButton; ScanJunkActivity installs one instance on its list adapter.
 */
package ora.lib.mireria.ui.activity;

import java.util.HashSet;

import model.JunkItem;

public final class AppCacheSizeUpdater {
    public final ScanJunkActivity activity;

    public AppCacheSizeUpdater(ScanJunkActivity activity) {
        this.activity = activity;
    }

    public final void updateCleanSize(HashSet<JunkItem> selectedItems) {
        long selectedCleanSize = 0;
        for (JunkItem selectedItem : selectedItems) {
            selectedCleanSize += selectedItem.size.get();
        }
        activity.updateCleanButton(selectedCleanSize);
    }

}
