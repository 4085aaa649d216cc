/*
 * Draws eight star bitmaps, each with its own position, size, scale and alpha. STAR_LAYOUT gives
 * starting pixel positions and sizes. Once the view has a measured size, onMeasure replaces each
 * position with the matching STAR_RATIOS row times width and height, and keeps the sizes. onDraw
 * scales each star about its centre and applies its alpha. Scale starts at 1 and alpha at 0, and
 * both are public fields.
 */
package ora.lib.telsara.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import java.util.ArrayList;

public class ShiningStarView extends View {

    public static final int[][] STAR_LAYOUT;

    static {
        STAR_LAYOUT = new int[][]{
                {120, 80, 66},
                {240, 160, 50},
                {120, 240, 45},
                {360, 420, 66},
                {120, 400, 90},
                {360, 100, 66},
                {500, 160, 90},
                {400, 240, 100},
        };
    }

    public static final float[][] STAR_RATIOS = {
            {0.1f, 0.2f, 66}, {0.2f, 0.4f, 50}, {0.30f, 0.7f, 45}, {0.40f, 0.30f, 66},
            {0.65f, 0.65f, 90}, {0.50f, 0.5f, 66}, {0.80f, 0.30f, 90}, {0.75f, 0.8f, 100}
    };

    public static final class StarParams {
        public int left, top, size;
        public float scale, alpha;
    }

    public ValueAnimator animator;
    public final ArrayList<StarParams> stars = new ArrayList<>();
    public final Bitmap starBitmap;
    public final Paint paint = new Paint();
    public final Rect destRect = new Rect();

    public ShiningStarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        for (int i = 0; i < STAR_LAYOUT.length; i++) {
            StarParams star = new StarParams();
            star.left = STAR_LAYOUT[i][0];
            star.top = STAR_LAYOUT[i][1];
            star.size = STAR_LAYOUT[i][2];
            star.scale = 1f;
            // Alpha 0 is fully transparent, so stars stay invisible until alpha is raised; onDraw
            // casts it to int for Paint, whose range is 0 to 255.
            star.alpha = 0f;

            stars.add(star);
        }

        // decodeResource returns null if the image cannot be decoded, and onDraw then draws
        // nothing.
        starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_star);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (starBitmap != null) {
            for (StarParams star : stars) {
                canvas.save();

                int left = star.left;
                int top = star.top;
                int size = star.size;
                // destRect is reused for every star; for example, left 120, top 80 and size 66
                // give the rect from (120, 80) to (186, 146).
                destRect.set(left, top, left + size, top + size);

                float scale = star.scale;
                // The pivot is the star's centre, (153, 113) in the example above, so a scale of 1
                // leaves the star unchanged and other values grow or shrink it in place.
                canvas.scale(scale, scale, left + (star.size / 2.0f), top + (star.size / 2.0f));

                paint.setAlpha((int) star.alpha);

                canvas.drawBitmap(starBitmap, null, destRect, paint);
                // restore undoes this star's scale, so it does not carry over to the next star.
                canvas.restore();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Positions are recomputed only once the view has a real size. For example, 1000 by 2000
        // puts the first star at (100, 400). STAR_RATIOS and stars both have eight entries, so
        // each index has a row.
        if (width > 0 && height > 0) {
            for (int index = 0; index < stars.size(); index++) {
                StarParams star = stars.get(index);

                float[] ratio = STAR_RATIOS[index];
                star.left = (int) (width * ratio[0]);
                star.top = (int) (height * ratio[1]);
            }
        }
    }
}
