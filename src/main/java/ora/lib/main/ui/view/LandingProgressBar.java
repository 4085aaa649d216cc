/*
 * Horizontal progress bar that draws one round-capped line over a tinted rounded background.
 * progress is read on a 0–100 scale as a share of the view width. animateProgress moves from the
 * current progress to a target with a linear ValueAnimator. It passes each frame to
 * LandingProgressUpdateListener and the end to a ProgressEndListener holding the caller's
 * runnable. onDraw fills points with the two line endpoints, mirrored for right-to-left layouts.
 */
package ora.lib.main.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import ui.animation.listeners.LandingProgressUpdateListener;
import utils.DensityUtils;
import utils.PackageUtils;

public class LandingProgressBar extends View
{
    public float progress;
    public static final int DEFAULT_VALUE = 0;
    public final float[] points;
    public final Paint paint;
    public ValueAnimator animator;
    
    public LandingProgressBar(final Context context, final AttributeSet set) {
        super(context, set, 0);
        // Every onDraw reuses this array to hold one segment as x0, y0, x1, y1, so no array is
        // allocated per frame.
        this.points = new float[4];
        final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_shape_corner_3);
        // If the drawable is missing, no background is set and only the progress line is drawn.
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(context, R.color.border_medium));
            this.setBackground(drawable);
        }
        (this.paint = new Paint()).setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The 6 dp stroke is the same value onDraw halves to keep the round caps inside the view.
        this.paint.setStrokeWidth(DensityUtils.dpToPx(6.0f));
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(ContextCompat.getColor(context, antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
    }
    
    public final void animateProgress(final float progress, final long duration, final Runnable runnable) {
        final ValueAnimator animator = this.animator;
        if (animator != null) {
            // Listeners are removed before cancel, so cancelling does not notify the previous
            // ProgressEndListener.
            animator.removeAllListeners();
            this.animator.cancel();
            this.animator = null;
        }
        (this.animator = ValueAnimator.ofFloat(new float[] { this.progress, progress })).setInterpolator(new LinearInterpolator());
        this.animator.setDuration(duration);
        this.animator.addUpdateListener(new LandingProgressUpdateListener(this));
        this.animator.addListener(new ProgressEndListener(runnable));
        this.animator.start();
    }
    
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The colour is reloaded on each draw and overwrites the one set in the constructor.
        final int color = ContextCompat.getColor(this.getContext(), antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
        final int width = this.getWidth();
        final float halfStroke = DensityUtils.dpToPx(6.0f) / 2.0f;
        final float viewWidth = width;
        // End of the line, kept at least one cap radius in. With width 300 and halfStroke 9, progress 50
        // gives 141, and progress 0 gives 9, which draws a dot.
        final float lineEnd = Math.max(this.progress * viewWidth / 100.0f - halfStroke, halfStroke);
        // In right-to-left layouts the line starts at the right edge and grows left. With width
        // 300, halfStroke 9 and lineEnd 141, it runs from 291 to 159.
        if (PackageUtils.isRtl(this.getContext())) {
            this.points[0] = viewWidth - halfStroke;
            // Both ends sit at y equal to halfStroke, one cap radius below the top.
            this.points[1] = halfStroke;
            this.points[2] = viewWidth - lineEnd;
            this.points[3] = halfStroke;
        }
        else {
            this.points[0] = halfStroke;
            this.points[1] = halfStroke;
            this.points[2] = lineEnd;
            this.points[3] = halfStroke;
        }
        this.paint.setColor(color);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLines(this.points, this.paint);
    }
}
