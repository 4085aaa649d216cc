/*
 * Puts an optional header row in front of the base expandable list. While header is non-null, the
 * count grows by one, position 0 gets TYPE_HEADER, and every later position is shifted down by one
 * before the base adapter sees it. The base adapter's section and row hooks are forwarded to the
 * subclass's create and bind methods.
 */
package app.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import expandable.ExpandableAdapter;

/**
 * Expandable list with sections (groups) of app rows (children), optionally led by one header row
 * whose content is {@link #header}. Subclasses create and bind the three kinds of rows.
 */
public abstract class SectionedAdapter extends ExpandableAdapter {
    /**
     * The header's view type. onCreateViewHolder checks it before the base adapter, so the base
     * adapter's own types must not use 3.
     */
    public static final int TYPE_HEADER = 3;

    /** The header row's content; no header row while null. */
    public Number header;

    /**
     * Every position shift depends on this. Switching header between null and non-null moves all
     * rows by one, so the list must be refreshed after such a change.
     */
    public boolean hasHeader() {
        return header != null;
    }

    public abstract void bindAppHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex);

    public abstract void bindHeaderHolder(RecyclerView.ViewHolder holder, Number header);

    public abstract void bindItemView(RecyclerView.ViewHolder holder, int groupIndex);

    public abstract RecyclerView.ViewHolder createAppHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createSectionHolder(ViewGroup parent);

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader()) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            // Example: with a header, position 5 asks the base adapter for the type of its
            // position 4.
            return super.getItemViewType(position - 1);
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return createHeaderHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (hasHeader()) {
            if (position == 0) {
                bindHeaderHolder(holder, header);
                return;
            }
            // Turns the adapter position into the base adapter's flat position, so position 1
            // binds base position 0.
            position--;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are dropped, so a partial update always rebinds the whole row.
        onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return createSectionHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return createAppHolder(parent);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupIndex) {
        bindItemView(holder, groupIndex);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex) {
        bindAppHolder(holder, groupIndex, childIndex);
    }
}
