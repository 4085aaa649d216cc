package recentappui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;
import java.util.function.Supplier;

import callback.ResultCallback;

/** Pages of the recent-app screen: each entry pairs a tab title with the supplier of its fragment. */
public final class RecentAppPagerAdapter extends FragmentStateAdapter {
    public final List<ResultCallback> pages;

    public RecentAppPagerAdapter(FragmentActivity activity, List<ResultCallback> pages) {
        super(activity);
        this.pages = pages;
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) ((Supplier) pages.get(position).second).get();
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }
}
