package selmemex.ui.listener;

import android.view.View;

import a3.d_2;

import nestedscroll.b0_2;
import nestedscroll.q1_2;

import app.core.ThLogger;

import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;

public final class InsetsPaddingListener implements b0_2 {
    /**
     * Left and right padding are forced to zero, overwriting any horizontal padding the view had.
     */
    @Override
    public final q1_2 a(View view, q1_2 insets) {
        ThLogger log = SelmeMexAnimActivity.LOG;
        // Pads the view by the top and bottom insets of the requested inset types (mask 519).
        d_2 systemInsets = insets.a.f(519);
        view.setPadding(0, systemInsets.b, 0, systemInsets.d);
        // The insets are returned as received, not replaced.
        return insets;
    }
}
