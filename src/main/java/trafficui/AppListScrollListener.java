/*
 * Toggles the screen's separator on every scroll event, based on which row of the app list is the
 * first fully visible one.
 */
package trafficui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

/** Shows the separator above the app list once the list is scrolled off its first row. */
public final class AppListScrollListener extends RecyclerView.OnScrollListener {
    public final NetworkTrafficMainActivity activity;
    public final LinearLayoutManager layoutManager;

    public AppListScrollListener(NetworkTrafficMainActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Position 0 gives false, so the separator hides at the top. RecyclerView's NO_POSITION
        // (-1), returned when no row is fully visible, also counts as not scrolled.
        boolean scrolled = layoutManager.findFirstCompletelyVisibleItemPosition() > 0;
        activity.separatorView.setVisibility(scrolled ? View.VISIBLE : View.INVISIBLE);
    }
}
