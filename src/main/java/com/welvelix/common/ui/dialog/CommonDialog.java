package com.welvelix.common.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Names that part of the code uses for the dialog classes of {@link c_2} (ThinkDialogFragment).
 * The builder can be given a {@link Builder.ViewBinder} that fills the custom view when the dialog
 * is built.
 */
public final class CommonDialog {

    private CommonDialog() {
    }

    public static class Builder extends c_2.a_2 {

        /** Fills a dialog's custom view once it is in the dialog. */
        public interface ViewBinder extends c_2.a_2.a_3 {
            void bindView(View view);

            @Override
            default void a(View view) {
                bindView(view);
            }
        }

        public Builder(Context context) {
            super(context);
        }

        public Builder setViewBinder(ViewBinder binder) {
            this.viewBinder = binder;
            return this;
        }
    }

    public static class BaseDialogFragment<HOST extends FragmentActivity> extends c_2.c_3<HOST> {
    }

    public static class ChoiceItem extends c_2.e_2 {
        public ChoiceItem(int id, CharSequence text) {
            super(id, text);
        }
    }
}
