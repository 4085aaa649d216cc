/*
 * Feeds the search list in AddAppLockActivity. The filter builds sections from the full apps list
 * and setGroups installs them; each section shows a title row followed by one row per app with
 * icon, label and check box. Picks are kept as package names in selectedItems, which the filter
 * never clears, so they outlast refiltering even while a row is hidden. Tapping an app row toggles
 * its package name, rebinds that row, and enables the activity's save button while anything is
 * picked.
 */
package app.applock.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.expandable.ExpandableGroups;
import app.expandable.SectionedAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.applock.model.AppIconModel;
import app.glide.AppGlideRequests;

import ora.lib.applock.ui.activity.AddAppLockActivity;

public final class AppLockSearchAdapter extends SectionedAdapter implements Filterable {
    public static final ThLogger LOG = ThLogger.forClass(PlaceholderAdapter.class);
    public final AppLockSearchFilter filter = new AppLockSearchFilter(this);
    /**
     * Holds package name strings, not AppIconModel objects; both the bind and the click use
     * packageName as the key.
     */
    public final HashSet selectedItems = new HashSet<>();
    public final AddAppLockActivity activity;
    /** Every loaded app; the filter picks the shown ones from it. */
    public List<AppIconModel> apps = new ArrayList<>();

    public AppLockSearchAdapter(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void bindAppHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex) {
        SearchAppHolder appHolder = (SearchAppHolder) holder;
        // The child index picks the app from the group's own apps list, so groups must be ItemBase
        // sections like the ones the filter builds.
        AppIconModel app = ((ItemBase) this.getGroup(groupIndex)).apps.get(childIndex);
        ((AppGlideRequests) com.bumptech.glide.c_2.f(this.activity)).load(app).defaultImage(android.R.drawable.sym_def_app_icon).into(appHolder.iconView);
        appHolder.nameView.setText(app.label);
        // The check state is set on every bind, so a recycled row never keeps the previous app's
        // check.
        appHolder.selectBox.setChecked(this.selectedItems.contains(app.packageName));
    }

    @Override
    public final void bindHeaderHolder(RecyclerView.ViewHolder holder, Number header) {
        SearchHeaderHolder headerHolder = (SearchHeaderHolder) holder;
        SearchHeaderHolder headerItem = (SearchHeaderHolder) (Object) header;
    }

    @Override
    public final void bindItemView(RecyclerView.ViewHolder holder, int groupIndex) {
        SearchSectionHolder sectionHolder = (SearchSectionHolder) holder;
        CountableAdapterBase group = (CountableAdapterBase) this.getGroup(groupIndex);
        // Only the first section hides its top gap.
        if (groupIndex == 0) {
            sectionHolder.headerGap.setVisibility(View.GONE);
        } else {
            sectionHolder.headerGap.setVisibility(View.VISIBLE);
        }

        // The section title comes from the ItemBase the filter filled, which is the apps string
        // for the filter's single section.
        sectionHolder.titleView.setText(((ItemBase) group).title);
    }

    @Override
    public final RecyclerView.ViewHolder createAppHolder(ViewGroup parent) {
        return new SearchAppHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_add_applock_item, parent, false));
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return new SearchHeaderHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.view_applock_items_header, parent, false));
    }

    @Override
    public final RecyclerView.ViewHolder createSectionHolder(ViewGroup parent) {
        return new SearchSectionHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_applock_section, parent, false));
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    /**
     * App row holder where the whole row takes clicks.
     */
    public final class SearchAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View divider;
        public final View mask;
        public final ImageView iconView;
        public final TextView nameView;
        public final CheckBox selectBox;

        public SearchAppHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.selectBox = (CheckBox) view.findViewById(R.id.iv_select);
            this.divider = view.findViewById(R.id.v_divider);
            this.mask = view.findViewById(R.id.v_mask);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int position = this.getBindingAdapterPosition();
            AppLockSearchAdapter adapter = AppLockSearchAdapter.this;
            // The header row, when present, is taken off the position before findPosition splits
            // it into a group index and a child index within that group.
            ExpandableGroups.ChildPosition childPosition = ExpandableGroups.ExpandableUtil.findPosition(position - (adapter.hasHeader() ? 1 : 0), adapter.groups);
            CountableAdapterBase group = (CountableAdapterBase) adapter.getGroup(childPosition.groupIndex);
            LOG.debug("==> onItemClicked: null " + group.getItemCount());
            // A tap on an app row picks it or drops it; Save is enabled while any app is picked.
            if (childPosition.childIndex >= 0) {
                String packageName = ((ItemBase) group).apps.get(childPosition.childIndex).packageName;
                // remove returns false when the name was absent, which is the cue to add it, so
                // one check covers both directions.
                if (!adapter.selectedItems.remove(packageName)) {
                    adapter.selectedItems.add(packageName);
                }
                // Only the tapped row is rebound, which redraws its check box from selectedItems.
                adapter.notifyItemChanged(position);
                adapter.activity.saveButton.setEnabled(!adapter.selectedItems.isEmpty());
            }
        }
    }

    public static final class SearchHeaderHolder extends RecyclerView.ViewHolder {
        public SearchHeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * Section title row: the gap above it and the title text.
     */
    public static final class SearchSectionHolder extends RecyclerView.ViewHolder {
        public final View headerGap;
        public final TextView titleView;

        public SearchSectionHolder(View view) {
            super(view);
            this.headerGap = view.findViewById(R.id.v_header_gap);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
