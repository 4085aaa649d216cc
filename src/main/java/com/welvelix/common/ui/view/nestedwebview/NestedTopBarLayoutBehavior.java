package com.welvelix.common.ui.view.nestedwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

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
    public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.onLayoutChild(view, i);
        return true;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int[] iArr, int i3) {
        int height = view.getHeight();
        int top = view.getTop();
        int offset = -(iArr[1] = top - RangeUtils.clampInt(top - i2, -height, 0));
        // Unused reference to the shared view map
        WeakHashMap<View, ViewTagHolder> holderMap = ViewCompatHelper.holderMap;
        view.offsetTopAndBottom(offset);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, View view3, int i, int i2) {
        if ((i & 2) != 0 && (view3 instanceof NestedWebView)) {
            NestedWebView nestedWebView = (NestedWebView) view3;
            if (nestedWebView.webContentHeight > nestedWebView.viewHeight + 10.0f || view.getTop() < 0) {
                return true;
            }
        }
        return false;
    }

    public interface TopBarBehaviorMarker {
    }
}
