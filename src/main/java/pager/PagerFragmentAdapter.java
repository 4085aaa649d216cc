package pager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** Base of the fragment pagers of a screen: each subclass says how many pages and builds each. */
public abstract class PagerFragmentAdapter extends FragmentStateAdapter {
    public PagerFragmentAdapter(FragmentActivity activity) {
        super(activity);
    }
}
