/*
 * Dialog button listener that stores a target and a kind and acts on them only when a button is
 * pressed.
 */
package com.applovin.impl;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/** Dialog button handler; kind 1 closes the dialog fragment it was made for (target). */
public final class rd_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * The kind is not checked here.
     */
    public rd_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((DialogFragment) target).dismissAllowingStateLoss();
                break;
            default:
                // A kind other than 1 fails only when a button is clicked, not when the listener
                // is built.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
