package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import activitystate.DialogQueue;

/**
 * A fragment that shows its dialogs through its own {@link DialogQueue}: a dialog asked for while
 * the fragment is not resumed is shown when it is resumed next.
 */
public class FragmentHost extends Fragment {
    public DialogQueue dialogQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dialogQueue == null) {
            dialogQueue = new DialogQueue(getChildFragmentManager(), this, requireContext());
        }
    }
}
