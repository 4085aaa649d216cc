package holders;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.MultiActionRunnable;
import ui.adapter.RecyclerAdapter;

/**
 * Keeps, for one row of an expandable list, which group it belongs to; its ToggleRunnable
 * (run through MultiActionRunnable kind 3) finds the group again and redraws the row.
 */
public class ExpandableHolder {
    public final RecyclerAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public int groupIndex = -1;
    public int selectedIndex = -1;

    public ExpandableHolder(RecyclerAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    /** The row's adapter position, or -1 when it has none. */
    public int getPosition() {
        return viewHolder.getBindingAdapterPosition();
    }

    public static void setGroupIndex(ExpandableHolder holder, int groupIndex) {
        holder.groupIndex = groupIndex;
    }

    public static void notifyChanged(ExpandableHolder holder) {
        int position = holder.getPosition();
        if (position != -1) {
            holder.adapter.notifyItemChanged(position);
        }
    }

    /** Refreshes the group of its holder. */
    public static final class ToggleRunnable implements Runnable {
        public final ExpandableHolder holder;

        public ToggleRunnable(ExpandableHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            new MultiActionRunnable(this, 3).run();
        }
    }
}
