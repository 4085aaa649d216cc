/*
 * Handles two kinds of clicks, chosen by the type code stored with the target. Type 0 treats the
 * target as a TaskResultFragment and forwards the click to its activity's onBackClicked when that
 * activity implements ResultCallback. Any other type treats the target as a group row holder in a
 * ScreenshotAdapter and toggles selection of the whole group.
 */
package home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;

import expandable.ExpandableAdapter;
import screenshotgroup.ScreenshotGroup;
import screenshotadapter.ScreenshotAdapter;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ActionClickListener(Object obj, int type) {
        this.type = type;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                TaskResultFragment fragment = (TaskResultFragment) target;
                TaskResultFragment.ResultCallback callback;
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof TaskResultFragment.ResultCallback) {
                    callback = (TaskResultFragment.ResultCallback) activity;
                } else {
                    callback = null;
                }
                // The callback is null when there is no activity or it does not implement
                // ResultCallback, and then the click does nothing.
                if (callback != null) {
                    callback.onBackClicked();
                }
                break;
            default:
                ScreenshotAdapter.GroupViewHolder holder = (ScreenshotAdapter.GroupViewHolder) this.target;
                ScreenshotAdapter adapter = holder.adapter;
                int position = holder.getBindingAdapterPosition();
                // When the adapter has a header, the adapter position counts it, so one is
                // subtracted before mapping to a group; e.g. position 3 with a header maps from
                // flat position 2.
                ScreenshotGroup group = (ScreenshotGroup) adapter.getGroup(
                    ExpandableAdapter.ExpandablePosition.obtain(
                        ((adapter.hasHeader() ? 1 : 0) == 0 ? position : position - 1),
                        adapter.expandableGroups
                    ).groupPosition
                );
                if (group != null) {
                    ArrayList items = group.items;
                    HashSet selectedItems = group.selectedItems;
                    // If every item is already selected the group is cleared, otherwise all items
                    // are added, so repeated clicks alternate between all and none.
                    if (selectedItems.size() >= items.size()) {
                        selectedItems.clear();
                    } else {
                        selectedItems.addAll(items);
                    }
                    // Refreshes the group row plus each of its item rows, hence items.size() + 1
                    // rows from the clicked position, with payload 1.
                    adapter.notifyItemRangeChanged(position, items.size() + 1, 1);
                    adapter.notifySelectionChanged();
                }
                break;
        }
    }
}
