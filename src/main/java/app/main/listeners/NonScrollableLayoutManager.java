/*
 * Linear layout manager whose canScrollVertically always returns false, so a RecyclerView using it
 * does not scroll vertically.
 */
package app.main.listeners;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableLayoutManager extends LinearLayoutManager
{
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollableLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
