/*
 * Opens the time filter popup with the activity's timeFilterItems, the text_older_than title and
 * the number 3. It checks the value held in sizeFilter, where TimeCategorySelectListener stores
 * each chosen period, and hands the picked item to a new instance of that listener.
 */
package elvifen.ui.callback;

import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import java.util.List;

import callback.ResultCallback;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class TimeFilterClickListener implements View.OnClickListener {

        public final ElviFenMainActivity activity;
        public final View anchorView;
        public final View containerView;

        public TimeFilterClickListener(ElviFenMainActivity activity, View anchorView, View containerView) {
            this.activity = activity;
            this.anchorView = anchorView;
            this.containerView = containerView;
        }

        @Override
        public void onClick(View view) {
            ElviFenMainActivity activity = this.activity;
            List<ResultCallback<Integer, Integer>> filterItems = activity.timeFilterItems;
            // sizeFilter holds the period code, for example 5 after picking one year, so that
            // entry shows as checked.
            int checkedItem = activity.sizeFilter;
            TimeCategorySelectListener itemSelectListener = new TimeCategorySelectListener(activity);
            activity.showFilterPopup(
                    R.string.text_older_than,
                    3,
                    filterItems,
                    checkedItem,
                    anchorView,
                    containerView,
                    itemSelectListener
            );
        }
    }
