package app.applock.list;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class AppLockSearchFilter extends Filter {
    public final AppLockSearchAdapter adapter;

    public AppLockSearchFilter(AppLockSearchAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(java.lang.CharSequence charSequence) {
        FilterResults filterResults = new FilterResults();
        this.adapter.getClass();
        filterResults.values = null;
        filterResults.count = 0;
        return filterResults;
    }

    @Override
    public final void publishResults(java.lang.CharSequence charSequence, FilterResults filterResults) {
        List values;
        AppLockSearchAdapter adapter = this.adapter;
        // A count of zero or less yields an empty list instead of the result values, so setGroups
        // never gets null from this path.
        if (filterResults.count <= 0) {
            values = new ArrayList();
        } else {
            values = (List) filterResults.values;
        }

        // Filter calls publishResults on the UI thread, so the adapter can be changed and redrawn
        // here.
        adapter.setGroups(values);
        adapter.notifyDataSetChanged();
    }
}
