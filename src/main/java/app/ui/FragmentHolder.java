package app.ui;

import androidx.fragment.app.Fragment;

/** Holds the fragment that a view's callback belongs to. */
public class FragmentHolder {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
