/*
 * Filters the search adapter's apps by label, ignoring case, into at most one titled section and
 * hands it to the adapter. Filter runs performFiltering on a worker thread and publishResults on
 * the main thread, where the groups are installed and the list is redrawn.
 */
package app.applock.list;

import android.widget.Filter;

import antivirus.security.clean.master.battery.ora.R;

import app.applock.model.AppIconModel;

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
        // One section of the apps whose label holds the search text (all apps with no text).
        String text = charSequence == null ? "" : charSequence.toString().toLowerCase();
        DefaultItem section = new DefaultItem();
        section.title = this.adapter.activity.getString(R.string.apps);
        for (AppIconModel app : this.adapter.apps) {
            // Every app's label must be non-null here. An empty query matches every app because
            // every string contains the empty string; query "Ma" matches "Camera" and "Email".
            if (app.label.toLowerCase().contains(text)) {
                section.apps.add(app);
            }
        }
        List<ItemBase> groups = new ArrayList<>();
        // An empty section is dropped, so no matches gives zero groups and a count of 0.
        if (!section.apps.isEmpty()) {
            groups.add(section);
        }
        filterResults.values = groups;
        filterResults.count = groups.size();
        return filterResults;
    }

    @Override
    public final void publishResults(java.lang.CharSequence charSequence, FilterResults filterResults) {
        List values;
        AppLockSearchAdapter adapter = this.adapter;
        // A zero count swaps in a fresh empty list, so the list shows no sections.
        if (filterResults.count <= 0) {
            values = new ArrayList();
        } else {
            values = (List) filterResults.values;
        }

        adapter.setGroups(values);
        adapter.notifyDataSetChanged();
    }
}
