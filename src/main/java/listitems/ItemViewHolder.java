package listitems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.RecyclerAdapter;

/**
 * A group row of an expandable list: a click goes to its click listener as a click on an expanded
 * (selected) or a collapsed (unselected) group.
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public RecyclerAdapter adapter;
    public ClickListener clickListener;

    public interface ClickListener {
        void onSelectedClick();

        void onUnselectedClick();
    }

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's position in its adapter, or -1 (RecyclerView.NO_POSITION) when it has none. */
    public int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
