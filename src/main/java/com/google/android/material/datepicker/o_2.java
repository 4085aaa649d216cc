package com.google.android.material.datepicker;

import android.view.View;

import ora.lib.main.ui.activity.AppShareActivity;

/** A shrunk click class chosen by kind. Kind 1: the share suggestion dialog's close button dismisses it. */
public final class o_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public o_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppShareActivity.AppShareDialogFragment fragment = (AppShareActivity.AppShareDialogFragment) target;
        if (fragment.getActivity() != null) {
            fragment.dismissSafely(fragment.getActivity());
        }
    }
}
