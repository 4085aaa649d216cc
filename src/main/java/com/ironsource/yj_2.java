package com.ironsource;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import ora.lib.oblebex.ui.activity.WebBrowserEditUrlActivity;

/**
 * A step posted to a view, chosen by kind. Kind 1 (target: the address editor): brings up the
 * keyboard on the address field.
 */
public final class yj_2 implements Runnable {
    public final Object target;
    public final int kind;

    public yj_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserEditUrlActivity activity = (WebBrowserEditUrlActivity) target;
        if (activity.urlEditText == null) {
            return;
        }
        activity.urlEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(activity.urlEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
