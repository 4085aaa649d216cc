package com.welvelix.common.ui.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's dialog fragment base under its readable name; all behaviour is in {@link c_2}, the
 * name that the other half of the code uses. The nested classes are the readable names of
 * c_2's builder, host-typed fragments and list entries.
 */
public class ThinkDialogFragment extends c_2 {

    /** Builder of the dialog (see {@link c_2.a_2}). */
    public static class Builder extends c_2.a_2 {
        public Builder(Context context) {
            super(context);
        }

        /** The title, from a string resource. */
        public c_2.a_2 setHeaderTitle(int titleRes) {
            return setTitle(titleRes);
        }
    }

    /** A dialog fragment hosted by an activity of type HOST. */
    public static class ActivityDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    /** A dialog fragment hosted by an activity of type HOST. */
    public static class BaseDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    /** A dialog fragment hosted by an activity of type HOST. */
    public static class HostedDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    /** A dialog fragment hosted by an activity of type HOST. */
    public static class ActivityFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    /** A dialog fragment hosted by an activity of type HOST. */
    public static class ActivityDialog<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    /** One entry of a dialog's list. */
    public static class ListItem extends c_2.e_2 {
        public ListItem(int id, CharSequence text) {
            super(id, text);
        }

        public ListItem(int id, CharSequence text, CharSequence comment) {
            super(id, text, comment);
        }
    }
}
