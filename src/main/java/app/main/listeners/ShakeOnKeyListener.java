/*
 * Keeps the exit reminder dialog open on one key by shaking a given view instead. Every other key
 * is passed on for normal handling.
 */
package app.main.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.main.ui.activity.BaseMainActivity;

public final class ShakeOnKeyListener implements DialogInterface.OnKeyListener {
    public final View view;
    public final BaseMainActivity.ExitReminderDialog fragment;

    public ShakeOnKeyListener(BaseMainActivity.ExitReminderDialog exitReminderDialog, View view) {
        this.fragment = exitReminderDialog;
        this.view = view;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        View view = this.view;
        Fragment fragment = this.fragment;
        // The back key shakes the view instead of closing the dialog
        if (i != 4) {
            // Returning false lets the dialog's default key handling run.
            return false;
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.shake);
        view.startAnimation(loadAnimation);
        // Returning true consumes the key, so the dialog is not dismissed. Each call starts the
        // shake anew.
        return true;
    }
}
