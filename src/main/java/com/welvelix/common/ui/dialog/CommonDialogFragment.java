package com.welvelix.common.ui.dialog;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The dialog fragment family (see {@link c_2}) under the names part of the code uses: the
 * builder, list entries, and fragments hosted by an activity or by a fragment.
 */
public class CommonDialogFragment extends c_2 {

    public static class Builder extends AlertDialogFragment.Builder {
        public Builder(Context context) {
            super(context);
        }
    }

    public static class AlertDialogBuilder extends AlertDialogFragment.Builder {
        public AlertDialogBuilder(Context context) {
            super(context);
        }
    }

    /** One entry of a dialog's list. */
    public static class ListItem extends AlertDialogFragment.Item {
        public ListItem(int id, CharSequence text) {
            super(id, text);
        }

        public ListItem(int id, CharSequence text, CharSequence comment) {
            super(id, text, comment);
        }
    }

    /** A dialog fragment shown by a fragment of type HOST (its child fragment manager). */
    public static class ChildDialog<HOST extends Fragment> extends c_2.d_2<HOST> {
    }

    /** A dialog fragment hosted by an activity of type HOST. */
    public static class HostedDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
        /** Dismisses this dialog from its host activity (kept safe after the state is saved). */
        public void dismissDialog(FragmentActivity activity) {
            dismissSafely(activity);
        }
    }

    /** A dialog fragment hosted by an activity of type HOST. */
    public static class ActivityDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    /** A dialog fragment hosted by an activity of type HOST. */
    public static class BaseDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }
}
