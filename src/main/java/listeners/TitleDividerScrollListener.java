package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Shows the divider under the title bar once the list is scrolled away from its top. */
public final class TitleDividerScrollListener extends RecyclerView.OnScrollListener {
    public final View divider;

    public TitleDividerScrollListener(View divider) {
        this.divider = divider;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        divider.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
    }
}
