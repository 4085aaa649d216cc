package o10;

import android.content.Context;
import android.view.View;

/**
 * A tab title made of an inflated layout, under the short name the permission manager uses:
 * e(view, params) sets its content.
 */
public class a_2 extends CustomPagerTitleView {
    public a_2(Context context) {
        super(context);
    }

    public void e(View contentView, LayoutParams params) {
        setContentView(contentView, params);
    }
}
