package touchhelper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder support for a list: the subclass says which moves are allowed, the list's
 * {@link Callback} hears of each move and of the release.
 */
public abstract class NotificationFilter extends ItemTouchHelper.Callback {
    /** The list that is reordered. */
    public interface Callback {
        void onItemReleased(int position);

        default void onItemMoved(int fromPosition, int toPosition) {
        }
    }

    public final Callback callback;

    protected NotificationFilter(Callback callback) {
        this.callback = callback;
    }

    /** Movement flags as {@link ItemTouchHelper.Callback#makeMovementFlags}, the same for every row. */
    public abstract int getMovementFlags();

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return getMovementFlags();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                          @NonNull RecyclerView.ViewHolder to) {
        if (callback != null) {
            callback.onItemMoved(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (callback != null) {
            callback.onItemReleased(viewHolder.getBindingAdapterPosition());
        }
    }
}
