/*
 * Adjusts the Christmas sale screen from an inset object handed to a(). The close button's top
 * margin and the claim text's bottom padding both grow by fields read through f(519).
 */
package app.main.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import nestedscroll.b0_2;
import nestedscroll.q1_2;

import ora.lib.main.ui.activity.ChristmasSaleActivity;

import utils.DensityUtils;

public final class ChristmasSaleInsetsListener implements b0_2 {
    public final ChristmasSaleActivity activity;
    /**
     * Top margin before any insets. Each call recomputes from this stored base, so repeated calls
     * do not stack.
     */
    public final int baseTopMargin;
    public final ConstraintLayout.LayoutParams layoutParams;

    public ChristmasSaleInsetsListener(ChristmasSaleActivity christmasSaleActivity, ConstraintLayout.LayoutParams layoutParams, int i) {
        this.activity = christmasSaleActivity;
        this.layoutParams = layoutParams;
        this.baseTopMargin = i;
    }

    @Override
    public final q1_2 a(View view, q1_2 windowInsetsCompat) {
        a3.d_2 insets = windowInsetsCompat.a.f(519);
        ConstraintLayout.LayoutParams layoutParams = this.layoutParams;
        layoutParams.topMargin = this.baseTopMargin + insets.b;
        ChristmasSaleActivity christmasSaleActivity = this.activity;
        christmasSaleActivity.closeButton.setLayoutParams(layoutParams);
        // Bottom padding is 20 dp converted to pixels plus the d field of the same value.
        christmasSaleActivity.claimText.setPadding(0, 0, 0, DensityUtils.dpToPx(20.0f) + insets.d);
        return q1_2.b;
    }
}
