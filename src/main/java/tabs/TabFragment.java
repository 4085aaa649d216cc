package tabs;

import androidx.fragment.app.Fragment;

/**
 * A page of a tabbed BaseActivity. The activity calls onTabActive when it resumes with this tab
 * selected.
 */
public abstract class TabFragment extends Fragment {
    public boolean tabActive;

    public void onTabActive() {
        tabActive = true;
    }

    public void onTabInactive() {
        tabActive = false;
    }
}
