package com.applovin.impl;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

/**
 * Runnable whose kind picks the job. Kind 4 (the only one posted): the notification cleaner's
 * background load has ended, so its non-cancelable progress dialog ("dialog_tag_nc") goes away.
 */
public final class o9_2 implements Runnable {
    public final Object target;
    public final int kind;

    public o9_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        TelsaRaMainActivity activity = (TelsaRaMainActivity) target;
        if (activity.isFinishing()) {
            return;
        }
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog_tag_nc");
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }
}
