package o10;

import android.content.Context;

import pagertitle.PagerTitleView;

/** A tab title whose look comes from an inflated layout (the app manager's sort tabs). */
public class CustomPagerTitleView extends PagerTitleView {

    public CustomPagerTitleView(Context context) {
        super(context);
    }
}
