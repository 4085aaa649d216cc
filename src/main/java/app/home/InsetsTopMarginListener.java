/*
 * One class with three shared fields serves two unrelated uses. Built with a HomeFragment and the
 * side message layout params, it moves the side message view down by the top window inset plus a
 * fixed offset each time insets are applied. Built with two o4.u_2.d_2 values, its invoke passes
 * them and the int to the argument's onPositionDiscontinuity. Each method casts the untyped
 * fields, so it works only on an instance made by the matching constructor.
 */
package app.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsTopMarginListener
        implements OnApplyWindowInsetsListener, r4.l.a_2 {
    public final Object owner;
    public final Object layoutParams;
    public final int topOffset;

    public InsetsTopMarginListener(HomeFragment owner, RelativeLayout.LayoutParams layoutParams, int topOffset) {
        this.owner = owner;
        this.layoutParams = layoutParams;
        this.topOffset = topOffset;
    }

    // Keeps the side message view below the top window inset
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        HomeFragment fragment = (HomeFragment) owner;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
        int insetTop = insets.getInsets(519).top;
        // The margin is the fixed offset plus the inset: for example, an offset of 24 px and an
        // inset top of 63 px give 87 px. The same params object is reused and set again on each
        // call.
        params.topMargin = (topOffset + insetTop);
        fragment.sideMessageView.setLayoutParams(params);
        // The insets are returned exactly as received.
        return insets;
    }

    public InsetsTopMarginListener(o4.u_2.d_2 owner, o4.u_2.d_2 layoutParams, int topOffset)
    {
        this.topOffset = topOffset;
        this.owner =
                owner;
        this.layoutParams =
                layoutParams;
    }


    @Override
    public void invoke(Object o)
    {
        o4.u_2.d_2 oldPosition = (o4.u_2.d_2)owner;
        o4.u_2.d_2 newPosition = (o4.u_2.d_2)layoutParams;
        ((o4.u_2.c_2)o).onPositionDiscontinuity(topOffset);
        ((o4.u_2.c_2)o).onPositionDiscontinuity(oldPosition, newPosition, topOffset);
    }
}
