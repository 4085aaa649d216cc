package selectable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows can be picked. A subclass says how a row's pick flips
 * ({@link #toggleSelection(int)}); a tap goes through {@link #toggleAndNotify(int)}, which redraws
 * the row with the {@link #PAYLOAD_SELECTION} payload and tells the count listener.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Payload of a row change that concerns only its pick. */
    public static final Object PAYLOAD_SELECTION = new Object();

    /** Told when the picked rows change. */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    /** Told when the adapter enters or leaves select mode. */
    public interface SelectListener {
        void onSelectChanged();
    }

    public OnSelectionChangedListener countListener;
    public SelectListener selectListener;
    /** Whether rows are being picked (the screen shows check marks). */
    public boolean selectMode;

    /** Flips the pick of the row at this position; false when there is no such row. */
    public abstract boolean toggleSelection(int position);

    public void toggleAndNotify(int position) {
        if (toggleSelection(position)) {
            notifyItemChanged(position, PAYLOAD_SELECTION);
            if (countListener != null) {
                countListener.onSelectionChanged();
            }
        }
    }

    /** Same as {@link #toggleAndNotify(int)}: a tap on the row. */
    public void clickItem(int position) {
        toggleAndNotify(position);
    }
}
