/*
 * Handles a tap on the home page's slide-up control. It logs CLK_SlideUpInHome without parameters,
 * then posts a runnable built from the fragment and the code 2 to the scroll view, so that work
 * runs after the click handling returns.
 */
package app.home;

import android.view.View;

import app.lifecycle.Analytics;

import com.applovin.impl.adview.b0_2;

public final class SlideUpClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SlideUpClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Analytics.getInstance().sendEvent("CLK_SlideUpInHome", null);
        fragment.scrollView.post(new b0_2(fragment, 2));
    }
}
