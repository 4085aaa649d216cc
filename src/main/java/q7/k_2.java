package q7;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * A ViewPager2 fragment adapter under its short names: g(position) makes a page's fragment, k
 * holds the fragments made so far by position.
 */
public abstract class k_2 extends FragmentStateAdapter {
    public final w.h_2<Fragment> k = new w.h_2<>();

    public k_2(FragmentActivity activity) {
        super(activity);
    }

    public abstract Fragment g(int position);

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = g(position);
        k.put(position, fragment);
        return fragment;
    }
}
