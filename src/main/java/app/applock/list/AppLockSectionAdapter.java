/*
 * Sectioned adapter whose header row is built from an AppLockEntry and whose section rows show a
 * title, with the top gap hidden only for the first section. The header binds the entry's icon and
 * title and uses its summary as the action button's label rather than a second text line. App and
 * section rows inflate the same item and section layouts as the other app lock lists. Each holder
 * registers itself as the click listener for its row or button.
 */
package app.applock.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.expandable.SectionedAdapter;

public final class AppLockSectionAdapter extends SectionedAdapter implements Filterable {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ThLogger.forClass(AppLockSectionAdapter.class);
    }

    @Override
    public final void bindAppHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex) {
        SectionAppHolder appHolder = (SectionAppHolder) holder;
        CountableAdapterBase group = (CountableAdapterBase) this.getGroup(groupIndex);
        if (group instanceof ItemBase) {
            throw null;
        }
        ((EmptyCountAdapter) group).getClass();
        throw null;
    }

    @Override
    public final void bindHeaderHolder(RecyclerView.ViewHolder holder, Number header) {
        SectionActionHolder actionHolder = (SectionActionHolder) holder;
        AppLockEntry entry = (AppLockEntry) (Object) header;
        // The entry's icon resource, title and summary are copied into the action row, with the
        // summary going to the button text.
        actionHolder.icon.setImageResource(entry.iconRes);
        actionHolder.titleView.setText(entry.title);
        actionHolder.actionButton.setText(entry.summary);
    }

    @Override
    public final void bindItemView(RecyclerView.ViewHolder holder, int groupIndex) {
        SectionHeaderHolder headerHolder = (SectionHeaderHolder) holder;
        CountableAdapterBase group = (CountableAdapterBase) this.getGroup(groupIndex);
        // Only the first section hides the gap above its title.
        if (groupIndex == 0) {
            headerHolder.headerGap.setVisibility(View.GONE);
        } else {
            headerHolder.headerGap.setVisibility(View.VISIBLE);
        }

        group.getClass();
        headerHolder.titleView.setText((CharSequence) null);
    }

    @Override
    public final RecyclerView.ViewHolder createAppHolder(ViewGroup parent) {
        // App rows reuse list_item_applock_item, the same layout the main and first-run lists
        // inflate.
        return new SectionAppHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_applock_item, parent, false));
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return new SectionActionHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.view_applock_items_header, parent, false));
    }

    @Override
    public final RecyclerView.ViewHolder createSectionHolder(ViewGroup parent) {
        return new SectionHeaderHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_applock_section, parent, false));
    }

    @Override
    public final Filter getFilter() {
        return null;
    }

    /**
     * Holds the header's icon, title and action button, and the button reports its clicks to this
     * holder.
     */
    public final class SectionActionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView titleView;
        public final Button actionButton;

        public SectionActionHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_icon);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.actionButton = (Button) view.findViewById(R.id.btn_action);
            this.actionButton.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int defaultValue = DEFAULT_VALUE;
        }
    }

    /**
     * Looks up the icon, name and select views but keeps only the divider and mask, with the whole
     * row as the click target.
     */
    public final class SectionAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View divider;
        public final View mask;

        public SectionAppHolder(View view) {
            super(view);
            ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
            TextView nameView = (TextView) view.findViewById(R.id.tv_name);
            ImageView selectView = (ImageView) view.findViewById(R.id.iv_select);
            this.divider = view.findViewById(R.id.v_divider);
            this.mask = view.findViewById(R.id.v_mask);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            this.getBindingAdapterPosition();
            int defaultValue = DEFAULT_VALUE;
        }
    }

    /**
     * Section title row: the gap above the title and the title text, which bindItemView toggles
     * and sets.
     */
    public static final class SectionHeaderHolder extends RecyclerView.ViewHolder {
        public final View headerGap;
        public final TextView titleView;

        public SectionHeaderHolder(View view) {
            super(view);
            this.headerGap = view.findViewById(R.id.v_header_gap);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
