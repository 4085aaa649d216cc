/*
 * Custom view that draws one round-capped arc in the primary colour; a caller sets its length
 * through the public sweepAngle field.
 */
package ora.lib.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import utils.DensityUtils;

/**
 * The countdown ring of the interstitial loading dialog: an arc from 12 o'clock, clockwise over
 * sweepAngle degrees (360 full, 0 empty), inside the view's bounds.
 */
public class InterstitialRingAnimView extends View {
    public int sweepAngle = 0;
    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();
    private final int strokeWidth;

    public InterstitialRingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4 dp converted to pixels, for example 12 px on a screen with density 3.
        strokeWidth = DensityUtils.dipToPixels(context, 4.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2f;
        // The box is inset by half the stroke, because the stroke is centred on the path and must
        // stay inside the view; a 100 px view with a 12 px stroke gives a box from 6 to 94.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        // Setting sweepAngle does not redraw the view by itself, so a caller must invalidate the
        // view for a new angle to show.
        canvas.drawArc(bounds, -90f, sweepAngle, false, paint);
    }
}
