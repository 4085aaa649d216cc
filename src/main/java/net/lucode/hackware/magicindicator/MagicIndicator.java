// Stand-in for the MagicIndicator tab-indicator view (net.lucode.hackware.magicindicator, served only from JitPack): a frame that shows its navigator.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import tabindicator.PagerNavigator;

public class MagicIndicator extends FrameLayout {
    /** The navigator (the row of tabs) shown inside; null until set. */
    public PagerNavigator a;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the navigator in place of the previous one. */
    public void setNavigator(PagerNavigator navigator) {
        if (a == navigator) {
            return;
        }
        removeAllViews();
        a = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
