package com.welvelix.common.ui.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Names that part of the code uses for the dialog classes of {@link c_2} (ThinkDialogFragment):
 * its builder and its host-typed dialog fragment. All behaviour is in c_2.
 */
public final class ThDialogFragment {

    private ThDialogFragment() {
    }

    public static class Builder extends c_2.a_2 {
        public Builder(Context context) {
            super(context);
        }
    }

    public static class HostDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }
}
