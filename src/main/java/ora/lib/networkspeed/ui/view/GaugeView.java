package ora.lib.networkspeed.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speed gauge of the network speed test: a 270° arc filled to the current speed on a logarithmic
 * scale (1 Kbps to 1 Gbps). Its opening sweep runs to the top and back; when it ends, the
 * animation listener is told (GaugeAnimationListener), which starts the test.
 */
public class GaugeView extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final double MIN_LOG = Math.log10(1_000d);
    private static final double MAX_LOG = Math.log10(1_000_000_000d);

    /** Told when the opening sweep is over. */
    public interface AnimationListener {
    }

    public AnimationListener animationListener;
    public boolean animating;
    /** Filled part of the arc, 0..1. */
    public float fraction;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private ValueAnimator animator;

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 12f * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        valuePaint.setStrokeWidth(stroke);
        valuePaint.setColor(Color.rgb(0x2E, 0x7D, 0xF6));
    }

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    /** Runs the opening sweep; the listener hears when it ends. */
    public void startAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animating = true;
        animator = ValueAnimator.ofFloat(0f, 1f, 0f);
        animator.setDuration(1200L);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new GaugeAnimationListener(this));
        animator.start();
    }

    /** The opening sweep is over: the gauge rests at zero. */
    public static void onAnimationFinished(GaugeView view) {
        view.animating = false;
        view.fraction = 0f;
        view.invalidate();
    }

    /** Shows a speed in bits per second. */
    public void setSpeed(long bitsPerSecond) {
        if (animating) {
            return;
        }
        fraction = speedToFraction(bitsPerSecond);
        invalidate();
    }

    public static float speedToFraction(long bitsPerSecond) {
        if (bitsPerSecond <= 1_000L) {
            return 0f;
        }
        double f = (Math.log10(bitsPerSecond) - MIN_LOG) / (MAX_LOG - MIN_LOG);
        return (float) Math.max(0d, Math.min(1d, f));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcBounds.set(left, top, left + size, top + size);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (fraction > 0f) {
            canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * fraction, false, valuePaint);
        }
    }
}
