package com.welvelix.common.ui.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * A dialog fragment of an activity of type HOST (see {@link c_2.c_3}), with the family's builder
 * and host-typed fragments under the names its callers use.
 */
public class BaseDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {

    public static class Builder extends AlertDialogFragment.Builder {
        public Builder(Context context) {
            super(context);
        }
    }

    /** A dialog fragment hosted by an activity of type HOST. */
    public static class HostedDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    /** A dialog fragment hosted by an activity of type HOST. */
    public static class HostDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }
}
