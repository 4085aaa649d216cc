// Stand-in for the Google Mobile Ads SDK (next-gen, native ads): no network; a load delivers a plain placeholder native ad.
package rh;

import android.graphics.drawable.Drawable;

/** A native ad image. */
public class f_2 {
    public final Drawable a;

    public f_2(Drawable drawable) {
        this.a = drawable;
    }
}
