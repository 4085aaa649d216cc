/*
 * Slides a top bar up past the parent's top edge while a NestedWebView scrolls vertically, and
 * back down on the reverse scroll. It starts under the same content-height rule as the bottom bar,
 * or when the bar is already partly hidden. Unlike the bottom bar, it writes the distance it moved
 * into consumed[1], so the web view scrolls only what is left over.
 */
package com.welvelix.common.ui.view.nestedwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import mathutil.RangeUtils;
import nestedscroll.ViewCompatHelper;
import nestedscroll.ViewTagHolder;
import app.webview2.NestedWebView;

import java.util.WeakHashMap;

public class NestedTopBarLayoutBehavior extends CoordinatorLayout.Behavior<View> {
    public NestedTopBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
        return true;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View target, int dx, int dy, int[] consumed, int type) {
        int height = view.getHeight();
        int top = view.getTop();
        // consumed[1] is overwritten, not added to. For example, with height 100, top 0 and dy 30,
        // the clamp of -30 to [-100, 0] gives -30, so consumed is 30 and the offset is -30. At top
        // -100, a further dy of 20 clamps to -100, consumed is 0 and the whole scroll goes to the
        // web view.
        int offset = -(consumed[1] = top - RangeUtils.clampInt(top - dy, -height, 0));
        // Unused reference to the shared view map
        WeakHashMap<View, ViewTagHolder> holderMap = ViewCompatHelper.holderMap;
        view.offsetTopAndBottom(offset);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View directTargetChild, View target, int axes, int type) {
        if ((axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && (target instanceof NestedWebView)) {
            NestedWebView nestedWebView = (NestedWebView) target;
            // A top above 0 means the bar is partly hidden, so a scroll is accepted even for short
            // content, which lets the bar be pulled back.
            if (nestedWebView.webContentHeight > nestedWebView.viewHeight + 10.0f || view.getTop() < 0) {
                return true;
            }
        }
        return false;
    }

    public interface TopBarBehaviorMarker {
    }
}
