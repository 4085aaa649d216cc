package com.welvelix.common.ui.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Names that part of the code uses for the dialog classes of {@link c_2} (ThinkDialogFragment):
 * its builder, its host-typed dialog fragments and its list entries. All behaviour is in c_2.
 */
public final class ThinkDialog {

    private ThinkDialog() {
    }

    public static class Builder extends c_2.a_2 {
        public Builder(Context context) {
            super(context);
        }
    }

    public static class ThinkDialogBuilder extends c_2.a_2 {
        public ThinkDialogBuilder(Context context) {
            super(context);
        }
    }

    public static class BaseFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    public static class ActivityDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    public static class FragmentBase<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    public static class ThinkDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    public static class ListItem extends ChoiceDialogFragment.Item {
        public ListItem(int id, CharSequence text) {
            super(id, text);
        }
    }

    public static class ChoiceItem extends c_2.e_2 {
        public ChoiceItem(int id, CharSequence text) {
            super(id, text);
        }
    }

    public static class ThinkDialogItem extends c_2.e_2 {
        public ThinkDialogItem(int id, CharSequence text) {
            super(id, text);
        }
    }
}
