// Stand-in for the Google Mobile Ads SDK (next-gen, banner API): no network; a load delivers a plain placeholder ad.
package ads.view;

import android.content.Context;

/** A banner size in dp. */
public class AdSize {
    /** Fills the container's width; the height follows the ad. */
    public static final AdSize FULL_WIDTH = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }

    /** Adaptive banners: the width given, a height that suits it. */
    public static final class Adaptive {
        private Adaptive() {
        }

        /** Anchored adaptive size for a width in dp: 50 dp high below 468 dp, 60 below 728, else 90. */
        public static AdSize forWidth(int widthDp, Context context, int orientation) {
            int height = widthDp < 468 ? 50 : (widthDp < 728 ? 60 : 90);
            return new AdSize(widthDp, height);
        }
    }
}
