package com.facebook.login;

import android.content.Intent;
import android.view.View;

import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.SecurityQuestionActivity;

/**
 * The app's own click handler (kind 1: back of the security question screen, which during the
 * first set-up goes on to the app lock main screen like skip).
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SecurityQuestionActivity activity = (SecurityQuestionActivity) target;
        if (activity.isInitAppLock) {
            activity.startActivity(new Intent(activity, AppLockMainActivity.class));
        }
        activity.finish();
    }
}
