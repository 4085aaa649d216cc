/*
 * Opens the size filter popup with the activity's sizeFilterItems, the text_larger_than title and
 * the number 2. It checks the value in fileTypeFilter, where SizeCategorySelectListener stores
 * each chosen size, and hands the picked item to a new instance of that listener.
 */
package elvifen.ui.callback;

import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import java.util.List;

import callback.ResultCallback;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class SizeFilterClickListener implements android.view.View.OnClickListener {

        public final ElviFenMainActivity activity;
        public final View anchorView;
        public final View containerView;

        public SizeFilterClickListener(ElviFenMainActivity activity, View anchorView, View containerView) {
            this.activity = activity;
            this.anchorView = anchorView;
            this.containerView = containerView;
        }

        @Override
        public void onClick(View view) {
            ElviFenMainActivity activity = this.activity;
            List<ResultCallback<Integer, Integer>> filterItems = activity.sizeFilterItems;
            // fileTypeFilter holds the size code, for example 2 after picking the 100 MB option,
            // so that item shows as checked.
            int checkedItem = activity.fileTypeFilter;
            SizeCategorySelectListener itemSelectListener = new SizeCategorySelectListener(activity);
            activity.showFilterPopup(
                    R.string.text_larger_than,
                    2,
                    filterItems,
                    checkedItem,
                    anchorView,
                    containerView,
                    itemSelectListener
            );
        }
    }
