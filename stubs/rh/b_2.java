// Stand-in for the Google Mobile Ads SDK (next-gen, native ads): no network; a load delivers a plain placeholder native ad.
package rh;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** The media view of a native ad: a plain grey area. */
public class b_2 extends FrameLayout {
    public b_2(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(120);
    }
}
