package ui.common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter with checkable rows: toggleCheck flips one row through toggleSelection,
 * redraws it and tells the selection listener.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Told after a row's check state changed. */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    public SelectionListener selectionListener;

    /** Flips the row's selection; true when it changed. */
    public abstract boolean toggleSelection(int position);

    public void toggleCheck(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        if (toggleSelection(position)) {
            notifyItemChanged(position);
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        }
    }
}
