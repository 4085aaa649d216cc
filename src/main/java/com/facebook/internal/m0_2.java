package com.facebook.internal;

import android.content.Intent;
import android.view.View;

import ora.lib.applock.ui.activity.InitAppLockActivity;
import ora.lib.applock.ui.view.LockingView;

/**
 * Click handler chosen by kind. Kind 1 (target: the first set-up screen): the title bar's back
 * button closes the screen. Kind 2 (target: the locking view): the "settings" menu row opens the
 * app lock settings, which ask for the password themselves. Kind 3 (the app manager's search
 * action) waits until that screen is in the build and does nothing for now.
 */
public final class m0_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public m0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((InitAppLockActivity) target).finish();
                break;
            case 2: {
                LockingView lockingView = (LockingView) target;
                // Named by class name, so this handler does not wait for the settings screen to compile.
                Intent intent = new Intent();
                intent.setClassName(lockingView.getContext(), "ora.lib.applock.ui.activity.AppLockSettingsActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockingView.getContext().startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
