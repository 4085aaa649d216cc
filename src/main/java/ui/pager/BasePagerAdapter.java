package ui.pager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** A ViewPager2 adapter whose pages are fragments of one activity. */
public abstract class BasePagerAdapter extends FragmentStateAdapter {

    public BasePagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}
