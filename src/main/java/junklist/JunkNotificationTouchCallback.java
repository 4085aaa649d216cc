/*
 * Hooks swipe-to-dismiss for the junk notification list into ItemTouchHelper and passes each swipe
 * to the adapter by position.
 */
package junklist;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Lets a junk notification be swiped away to either side; the adapter removes it. */
public final class JunkNotificationTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final JunkNotificationsAdapter adapter;

    public JunkNotificationTouchCallback(JunkNotificationsAdapter adapter) {
        // Drag directions are 0, so items can't be dragged; swipes to the left and to the right
        // are both accepted.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Drag is off, so no move ever happens.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The binding adapter position counts the tip row, which matches how getItem maps
        // positions.
        adapter.onItemSwiped(viewHolder.getBindingAdapterPosition());
    }
}
