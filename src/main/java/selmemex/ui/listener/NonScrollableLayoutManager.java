/*
 * A vertical-list layout manager whose canScrollVertically always returns false, so the
 * RecyclerView it drives cannot be scrolled vertically by the user.
 */
package selmemex.ui.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollableLayoutManager(Context context) {
        super(context);
    }
}
