/*
 * Renders each new screen-time list into a RecentAppsFragment: sorts a copy of the rows, folds
 * their total, then sets the total label, the loading, empty and content views, and the adapter
 * list.
 */
package app.recent.usage;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.util.NullSafeCollections;
import ui.util.ViewUtils;

/**
 * Observer of the screen-time list of a RecentAppsFragment: shows the total time, the rows largest
 * first, and the empty state.
 */
public final class ScreenTimeListBinder implements Observer {
    public final RecentAppsFragment fragment;

    public ScreenTimeListBinder(RecentAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        RecentAppsFragment fragment = this.fragment;
        // When the fragment has no root view, nothing is touched.
        if (fragment.rootView == null) {
            return;
        }
        List usages = (List) value;
        // A null emission becomes an empty list, and a non-null one is copied, so sorting never
        // reorders the observed list itself.
        ArrayList list = usages == null ? new ArrayList() : new ArrayList(usages);
        list.sort(new ComparatorByValue(0));
        // The fold starts at 0L, so an empty list shows a zero total and the empty state.
        long total = (Long) NullSafeCollections.fold(list, 0L, new SumAccumulator());
        fragment.totalDuration = total;
        fragment.totalTimeView.setText(ViewUtils.formatDuration(total));
        fragment.loadingView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.contentView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        fragment.appAdapter.submitList(list);
    }
}
