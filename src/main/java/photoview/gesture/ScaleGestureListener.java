/*
 * Forwards pinch scale steps from a ScaleGestureDetector to the handler's callback along with the
 * focus point, dropping NaN, infinite and negative factors.
 */
package photoview.gesture;

import android.view.ScaleGestureDetector;

public final class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final PhotoTouchHandler gestureHandler;

    public ScaleGestureListener(PhotoTouchHandler photoTouchHandler) {
        this.gestureHandler = photoTouchHandler;
    }

    @Override
    public final boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
        final float scaleFactor = scaleGestureDetector.getScaleFactor();
        // NaN or infinite factors return false, so the detector keeps accumulating until a later
        // step is handled. A negative finite factor returns true without forwarding. A factor of
        // 1.1 at focus 200,300 is forwarded as is.
        if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
            if (scaleFactor >= 0.0f) {
                this.gestureHandler.callback.onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
        // Accepting every start means onScale is called for every pinch.
        return true;
    }

    @Override
    public final void onScaleEnd(final ScaleGestureDetector scaleGestureDetector) {
    }
}
