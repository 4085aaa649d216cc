/*
 * Draws a white arc plus a check mark that grows in two strokes, placed around the view centre
 * with a fixed 22.5 dp radius. onSizeChanged computes the arc bounds and three check points,
 * clears completed and showCheck, and starts the arc animation. That animation is a linear 340 ms
 * ValueAnimator from -90 to 210; its frames go to TaskCompleteRadiusUpdateListener and its end
 * goes to SweepEndChainListener. When showCheck is set, onDraw draws the check up to progress on a
 * 0–100 scale, then draws the arc from startAngle over sweepAngle. TaskCompleteAnimListener
 * reports the end through TaskCompleteListener.
 */
package ora.lib.main.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import ui.animation.listeners.SweepEndChainListener;
import ui.animation.listeners.TaskCompleteRadiusUpdateListener;
import app.core.ThLogger;
import utils.DensityUtils;

public class TaskCompleteAnimView extends View
{
    public static final ThLogger LOG;
    public float startAngle;
    public float sweepAngle;
    public float progress;
    public final float radius;
    public RectF arcBounds;
    public float checkStartX;
    public float checkStartY;
    public float checkMidX;
    public float checkMidY;
    public float checkEndX;
    public float checkEndY;
    public final Paint circlePaint;
    public final Paint checkPaint;
    public boolean completed;
    public boolean showCheck;
    public TaskCompleteListener listener;
    
    public TaskCompleteAnimView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        // The radius is fixed in dp and does not follow the view size; onSizeChanged only
        // re-centres it.
        this.radius = DensityUtils.dpToPx(22.5f);
        final float strokeWidth = DensityUtils.dpToPx(3.0f);
        (this.circlePaint = new Paint()).setColor(Color.WHITE);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(strokeWidth);
        this.circlePaint.setStrokeCap(Paint.Cap.SQUARE);
        this.circlePaint.setAntiAlias(true);
        (this.checkPaint = new Paint()).setColor(Color.WHITE);
        this.checkPaint.setStyle(Paint.Style.STROKE);
        this.checkPaint.setStrokeWidth(strokeWidth);
        this.checkPaint.setStrokeCap(Paint.Cap.ROUND);
        this.checkPaint.setAntiAlias(true);
    }
    
    public final void startAnimation() {
        // The animated value covers a 300-degree span, from twelve o'clock at -90 around to 210.
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(-90.0f, 210.0f);
        ofFloat.setDuration(340L);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.addUpdateListener(new TaskCompleteRadiusUpdateListener(this));
        ofFloat.addListener(new SweepEndChainListener(this));
        // sweepAngle is set to 60 before start, so the first frames draw a 60-degree arc.
        this.sweepAngle = 60.0f;
        ofFloat.start();
    }
    
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (this.showCheck) {
            // The first 35 units of progress draw the short leg from the start point to the middle
            // point. At progress 17.5 the line reaches halfway to the middle point.
            if (progress < 35.0f) {
                canvas.drawLine(this.checkStartX, this.checkStartY, this.checkStartX + (this.checkMidX - this.checkStartX) * progress / 35.0f, this.checkStartY + (this.checkMidY - this.checkStartY) * progress / 35.0f, this.checkPaint);
            }
            else {
                // Past 35, the short leg is drawn whole and the long leg grows over the remaining
                // 65 units. At progress 67.5 it is halfway to the end point, and at 100 both legs
                // are complete.
                canvas.drawLines(new float[] { this.checkStartX, this.checkStartY, this.checkMidX, this.checkMidY, this.checkMidX, this.checkMidY, this.checkMidX + (this.checkEndX - this.checkMidX) * (progress - 35.0f) / 65.0f, this.checkMidY + (this.checkEndY - this.checkMidY) * (progress - 35.0f) / 65.0f }, this.checkPaint);
            }
        }
        // The arc is drawn after the check, so it sits on top where they overlap.
        canvas.drawArc(this.arcBounds, this.startAngle, this.sweepAngle, false, this.circlePaint);
    }
    
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final float centerX = this.getWidth() / 2.0f;
        final float centerY = this.getHeight() / 2.0f;
        this.arcBounds = new RectF(centerX - this.radius, centerY - this.radius, centerX + this.radius, centerY + this.radius);
        // Check points are fractions of the radius measured from the centre. With a 45 px radius,
        // the start point is about 20.6 px left of the centre and 1.9 px below it.
        this.checkStartX = centerX - (float)(this.radius * 0.458);
        this.checkStartY = centerY + (float)(this.radius * 0.042);
        this.checkMidX = centerX - (float)(this.radius * 0.142);
        this.checkMidY = centerY + (float)(this.radius * 0.367);
        this.checkEndX = centerX + (float)(this.radius * 0.5);
        this.checkEndY = centerY - (float)(this.radius * 0.233);
        // Every size change resets both flags and restarts the animation from the beginning.
        this.completed = false;
        this.showCheck = false;
        this.startAnimation();
    }
    
    public void setTaskCompleteAnimViewListener(final TaskCompleteListener listener) {
        this.listener = listener;
    }
    
    static {
        LOG = new ThLogger("TaskCompleteAnimView");
    }
    
    /**
     * Callers implement this to learn when the tick animation ends; TaskCompleteAnimListener calls
     * it with this view.
     */
    public interface TaskCompleteListener
    {
        void onTaskComplete(final TaskCompleteAnimView p0);
    }
}
