/*
 * Static pass-through helpers for two platform View calls, usable on a ViewPager2 or any View.
 */
package app.pager.touch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerCompat {
    // 保存Styleable属性数据
    public static void saveStyleableData(ViewPager2 pager, Context context, int[] attrs, AttributeSet set, TypedArray a) {
        // The two trailing zeros record no default style attribute and no default style resource.
        pager.saveAttributeDataForStyleable(context, attrs, set, a, 0, 0);
    }

    // 禁用强制深色模式
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
