package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Expandable list of groups and children with an optional header row at adapter position 0
 * (view type 3). The header is off until headerAnchor is set; the row offsets of the base class
 * are then shifted by one.
 */
public abstract class ExpandableRecyclerAdapter extends ExpandableAdapter {
    public static final int TYPE_HEADER = 3;

    /** What the header row shows; null hides the header. */
    public Number headerAnchor;

    public boolean hasHeader() {
        return headerAnchor != null;
    }

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Number anchor);

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader()) {
            return position == 0 ? TYPE_HEADER : super.getItemViewType(position - 1);
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (hasHeader()) {
            if (position == 0) {
                onBindHeaderViewHolder(holder, headerAnchor);
                return;
            }
            super.onBindViewHolder(holder, position - 1);
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }
}
