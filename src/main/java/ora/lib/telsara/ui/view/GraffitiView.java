/*
 * Custom view that strokes a stored Path with an anti-aliased, round-capped paint in the primary
 * colour. It reveals the path through a moving dash effect set by setPhase. The view consumes
 * every touch event. CONTROL_POINTS holds nine fixed points with coordinates between 0 and 1. path
 * and dashLength have no setter here and start as null and 0. GraffitiAnimEndListener reads the
 * listener when the animation finishes.
 */
package ora.lib.telsara.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import java.util.ArrayList;

public class GraffitiView extends View {

    public static final ControlPointList CONTROL_POINTS;
    static {
        ControlPointList controlPoints = new ControlPointList();
        controlPoints.add(new PointF(0.0f, 0.1f));
        controlPoints.add(new PointF(0.5f, 0.0f));
        controlPoints.add(new PointF(0.0f, 0.5f));
        controlPoints.add(new PointF(1.0f, 0.0f));
        controlPoints.add(new PointF(0.0f, 0.9f));
        controlPoints.add(new PointF(1.0f, 0.5f));
        controlPoints.add(new PointF(0.5f, 1.0f));
        controlPoints.add(new PointF(1.0f, 0.8f));
        controlPoints.add(new PointF(0.9f, 1.0f));
        CONTROL_POINTS = controlPoints;
    }

    public final Paint paint;
    public Path path;
    public float dashLength;
    public GraffitiListener listener;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setDither(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes each touch, so touches on this view do not fall through to views
        // beneath it.
        return true;
    }

    public final void setListener(GraffitiListener graffitiListener) {
        listener = graffitiListener;
    }

    public final void setPhase(float phase) {
        // Dash and gap are both dashLength, and the offset shrinks as phase grows. With dashLength
        // 100, phase 0 gives offset 100, phase 0.5 gives 50 and phase 1 gives 0.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashLength, dashLength}, dashLength * (1.0f - phase));
        this.paint.setPathEffect(dashPathEffect);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        Path path = this.path;
        // Nothing is drawn until a path has been assigned.
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Marker interface with no methods; the end listener casts the instance to a concrete type to
     * reach the activity.
     */
    public interface GraffitiListener {
    }

    private static final class ControlPointList extends ArrayList<PointF> {
    }

}
