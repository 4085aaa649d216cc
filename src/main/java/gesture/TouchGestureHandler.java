package gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Pinch and drag on the before/after image view. The scale detector sees each event first, then
 * handleTouchEvent follows the drag; the scale and offsets are kept here.
 */
public final class TouchGestureHandler {

    /** Keeps a transformed view rect inside the image. */
    public interface BoundsAdjuster {
        void adjustBounds(RectF rectF);
    }

    public final ScaleGestureDetector detector;
    public final BoundsAdjuster boundsAdjuster;
    public float scale = 1.0f;
    public float translateX;
    public float translateY;
    public float lastX;
    public float lastY;

    public TouchGestureHandler(Context context, BoundsAdjuster boundsAdjuster) {
        this.boundsAdjuster = boundsAdjuster;
        this.detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Between the fitted size and four times it.
                scale = Math.max(1.0f, Math.min(4.0f, scale * d.getScaleFactor()));
                return true;
            }
        });
    }

    public void handleTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!detector.isInProgress() && motionEvent.getPointerCount() == 1) {
                    translateX += motionEvent.getX() - lastX;
                    translateY += motionEvent.getY() - lastY;
                }
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = motionEvent.getX(motionEvent.getActionIndex() == 0 ? 1 : 0);
                lastY = motionEvent.getY(motionEvent.getActionIndex() == 0 ? 1 : 0);
                break;
            default:
                break;
        }
    }
}
