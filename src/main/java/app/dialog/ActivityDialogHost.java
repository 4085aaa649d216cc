/*
 * A bottom-sheet dialog fragment that shows and dismisses itself in a host activity. It forwards
 * both calls to a DialogShowDismissDelegate built on this fragment. That delegate remembers the
 * tag of a queued show, so a later dismiss can remove that same entry.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public class ActivityDialogHost<HOST_ACTIVITY extends FragmentActivity> extends BaseBottomSheetDialogFragment {
    /**
     * Created with the fragment itself, one per instance, so its pending tag only ever tracks this
     * dialog.
     */
    public final DialogShowDismissDelegate dialogDelegate = new DialogShowDismissDelegate(this);

    public final void dismissDialog(FragmentActivity activity) {
        dialogDelegate.dismissDialog(activity);
    }

    public final void showDialog(FragmentActivity activity, @NonNull String tag) {
        dialogDelegate.showDialog(activity, tag);
    }

    /** dismissDialog under the name the screens call. */
    public final void dismissSafely(FragmentActivity activity) {
        dismissDialog(activity);
    }

    /** showDialog under the name the screens call. */
    public final void showSafely(FragmentActivity activity, @NonNull String tag) {
        showDialog(activity, tag);
    }
}
