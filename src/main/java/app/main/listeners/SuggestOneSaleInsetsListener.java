/*
 * Fits the single-offer sale screen to an inset object handed to a(). The listened view gets
 * bottom padding, the rl_content container gets top padding, and the close button gets a larger
 * top margin, all from fields read through f(519).
 */
package app.main.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import antivirus.security.clean.master.battery.ora.R;

import nestedscroll.b0_2;
import nestedscroll.q1_2;

import ora.lib.main.ui.activity.SuggestOneSaleActivity;

public final class SuggestOneSaleInsetsListener implements b0_2 {
    public final SuggestOneSaleActivity activity;
    /**
     * Top margin before any insets. Adding to this stored base rather than the current margin
     * keeps repeated calls from stacking.
     */
    public final int baseTopMargin;
    public final RelativeLayout.LayoutParams layoutParams;

    public SuggestOneSaleInsetsListener(SuggestOneSaleActivity suggestOneSaleActivity, RelativeLayout.LayoutParams layoutParams, int i) {
        this.activity = suggestOneSaleActivity;
        this.layoutParams = layoutParams;
        this.baseTopMargin = i;
    }

    @Override
    public final q1_2 a(View view, q1_2 windowInsetsCompat) {
        a3.d_2 insets = windowInsetsCompat.a.f(519);
        view.setPadding(0, 0, 0, insets.d);
        SuggestOneSaleActivity suggestOneSaleActivity = this.activity;
        suggestOneSaleActivity.findViewById(R.id.rl_content).setPadding(0, insets.b, 0, 0);
        RelativeLayout.LayoutParams layoutParams = this.layoutParams;
        layoutParams.topMargin = this.baseTopMargin + insets.b;
        suggestOneSaleActivity.closeButton.setLayoutParams(layoutParams);
        // The incoming object is returned unchanged, whereas the Christmas sale listener returns
        // q1_2.b.
        return windowInsetsCompat;
    }
}
