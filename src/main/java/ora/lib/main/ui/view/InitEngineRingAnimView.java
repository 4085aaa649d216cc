/*
 * Draws a progress ring as a stroked arc that starts at the top of the view and spans sweepAngle
 * degrees clockwise. animateSweep runs a ValueAnimator between two angles and gives each frame to
 * a RingAnimUpdateListener built with this view. onDraw reads sweepAngle and records it in
 * lastSweepAngle after drawing. onMeasure resets radius so the ring fits the smaller side with its
 * stroke inside the view.
 */
package ora.lib.main.ui.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import antivirus.security.clean.master.battery.ora.R;

import ui.animation.listeners.RingAnimUpdateListener;
import utils.DensityUtils;

public class InitEngineRingAnimView extends View
{
    public static final int INITIAL_VALUE = 0;
    public final int strokeWidth;
    public final Paint paint;
    public AnimatorSet animatorSet;
    public int radius;
    public float sweepAngle;
    public float lastSweepAngle;
    
    public InitEngineRingAnimView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        // The 218 dp starting radius applies only until onMeasure recomputes it from the measured
        // size.
        this.radius = DensityUtils.dipToPixels(this.getContext(), 218.0f);
        this.strokeWidth = DensityUtils.dipToPixels(this.getContext(), 5.0f);
        this.sweepAngle = 0.0f;
        this.lastSweepAngle = 0.0f;
        this.paint = new Paint();
    }
    
    /**
     * Animates from startAngle to endAngle over duration ms, and a null interpolator means linear.
     * Any running set is cancelled first, so only the newest animation drives the ring.
     */
    public final void animateSweep(final float startAngle, final float endAngle, final long duration, final AccelerateInterpolator interpolator) {
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { startAngle, endAngle });
        ofFloat.setDuration(duration);
        if (interpolator == null) {
            ofFloat.setInterpolator(new LinearInterpolator());
        }
        else {
            ofFloat.setInterpolator(interpolator);
        }
        ofFloat.addUpdateListener(new RingAnimUpdateListener(this));
        final AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        (this.animatorSet = new AnimatorSet()).play(ofFloat);
        this.animatorSet.start();
    }
    
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int halfWidth = this.getWidth() / 2;
        final int halfHeight = this.getHeight() / 2;
        final float centerX = halfWidth;
        final float centerY = halfHeight;
        final float ringRadius = this.radius;
        // Square bounds are centred in the view, and the arc's stroke is centred on this circle.
        final RectF rectF = new RectF(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        Paint paint = this.paint;
        // The paint is reset and its colour re-read from resources on every draw, so no paint
        // setup is needed outside onDraw.
        paint.setColor(this.getResources().getColor(R.color.colorPrimary));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        // An angle of -90 degrees is twelve o'clock. A sweepAngle of 180 draws the right half of
        // the ring down to six o'clock.
        canvas.drawArc(rectF, -90.0f, this.sweepAngle, false, paint);
        this.lastSweepAngle = this.sweepAngle;
    }
    
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Subtracting the stroke width keeps the stroke inside the view. On a 400×300 view with a
        // 10 px stroke, radius is (300 − 10) / 2 = 145, so the outer edge reaches 150, half the
        // height.
        this.radius = (Math.min(this.getMeasuredWidth(), this.getMeasuredHeight()) - this.strokeWidth) / 2;
    }
}
