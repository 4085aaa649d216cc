/*
 * Opens the type filter popup on click. It passes the activity's typeFilterItems and checks the
 * value held in timeFilter, the field where FilterTypeSelectListener stores each chosen type, so
 * the popup reopens with the last choice checked. A new FilterTypeSelectListener receives the
 * picked item.
 */
package elvifen.ui.callback;

import android.view.View;

import java.util.List;

import callback.ResultCallback;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class FileTypeClickListener implements android.view.View.OnClickListener {

        public final ElviFenMainActivity activity;
        public final View anchorView;
        public final View containerView;

        public FileTypeClickListener(ElviFenMainActivity activity, View anchorView, View containerView) {
            this.activity = activity;
            this.anchorView = anchorView;
            this.containerView = containerView;
        }

        @Override
        public void onClick(View view) {
            ElviFenMainActivity activity = this.activity;
            List<ResultCallback<Integer, Integer>> filterItems = activity.typeFilterItems;
            int checkedItem = activity.timeFilter;
            FilterTypeSelectListener itemSelectListener = new FilterTypeSelectListener(activity);
            // The first two arguments here are 0 and 1; the size and time click listeners pass a
            // title string id with 2 and 3 instead.
            activity.showFilterPopup(
                    0,
                    1,
                    filterItems,
                    checkedItem,
                    anchorView,
                    containerView,
                    itemSelectListener
            );
        }
    }
