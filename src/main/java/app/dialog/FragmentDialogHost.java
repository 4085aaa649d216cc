/*
 * A bottom-sheet base for dialogs hosted in a fragment, holding a DialogShowDismissDelegate
 * created for this instance.
 */
package app.dialog;

import androidx.fragment.app.Fragment;

public class FragmentDialogHost<HOST_FRAGMENT extends Fragment> extends BaseBottomSheetDialogFragment{
    public final DialogShowDismissDelegate dialogDelegate = new DialogShowDismissDelegate(this);
}
