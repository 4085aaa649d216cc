// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): a zoomable ImageView with pinch, double-tap and drag.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture is first fitted into the view (centred, whole picture visible). Pinching scales it
 * between {@link #MIN_SCALE} and {@link #MAX_SCALE} around the fingers, a double tap steps
 * 1x, {@link #MID_SCALE}, {@link #MAX_SCALE} around the tap, and a drag moves a zoomed picture
 * without letting its edges leave the view. A single tap is a click.
 */
public class PhotoView extends AppCompatImageView {

    public static final float MIN_SCALE = 1.0f;
    public static final float MID_SCALE = 1.75f;
    public static final float MAX_SCALE = 3.0f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor) || factor <= 0f) {
                    return false;
                }
                scaleBy(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // No fling is handled, so a released drag stops where the finger left it, unlike the
        // library's PhotoView, which keeps the picture gliding.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE + 0.01f);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            // The step to the next zoom is applied at once here, whereas the library's PhotoView
            // animates it.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target;
                if (scale < MID_SCALE - 0.01f) {
                    target = MID_SCALE;
                } else if (scale < MAX_SCALE - 0.01f) {
                    target = MAX_SCALE;
                } else {
                    target = MIN_SCALE;
                }
                setScale(target, e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * Every scale type is ignored here and the picture is always fitted centred, whereas the
     * library's PhotoView applies the scale type it is given, such as CENTER_CROP.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view always draws through its own matrix.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private OnScaleChangedListener scaleChangeListener;

    /** Told each time a pinch changes the zoom. */
    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangeListener = listener;
    }

    /** The current zoom, 1 when the picture is fitted into the view. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Zooms to the given scale around the point (view coordinates). */
    public void setScale(float scale, float focusX, float focusY) {
        // A scale outside the minimum and maximum is clamped here, while the library's PhotoView
        // throws IllegalArgumentException for it.
        float clamped = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float current = getScale();
        if (current > 0f) {
            suppMatrix.postScale(clamped / current, clamped / current, focusX, focusY);
            applyMatrix();
        }
    }

    /** The picture's bounds on screen, or null without a picture. */
    public RectF getDisplayRect() {
        return computeDisplayRect(getImageMatrixNow()) ? new RectF(displayRect) : null;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float next = scale * factor;
        if (next > MAX_SCALE) {
            factor = MAX_SCALE / scale;
        } else if (next < MIN_SCALE) {
            factor = MIN_SCALE / scale;
        }
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChange(factor, focusX, focusY);
        }
    }

    private void resetMatrix() {
        suppMatrix.reset();
        baseMatrix.reset();
        Drawable d = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && viewW > 0 && viewH > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + viewW, getPaddingTop() + viewH);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private Matrix getImageMatrixNow() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private boolean computeDisplayRect(Matrix matrix) {
        Drawable d = getDrawable();
        if (d == null) {
            return false;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return true;
    }

    /** Keeps the picture's edges from moving inside the view, then draws with the result. */
    private void applyMatrix() {
        if (computeDisplayRect(getImageMatrixNow())) {
            float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0f;
            float dy = 0f;
            if (displayRect.height() <= viewH) {
                dy = getPaddingTop() + (viewH - displayRect.height()) / 2f - displayRect.top;
            } else if (displayRect.top > getPaddingTop()) {
                dy = getPaddingTop() - displayRect.top;
            } else if (displayRect.bottom < getPaddingTop() + viewH) {
                dy = getPaddingTop() + viewH - displayRect.bottom;
            }
            if (displayRect.width() <= viewW) {
                dx = getPaddingLeft() + (viewW - displayRect.width()) / 2f - displayRect.left;
            } else if (displayRect.left > getPaddingLeft()) {
                dx = getPaddingLeft() - displayRect.left;
            } else if (displayRect.right < getPaddingLeft() + viewW) {
                dx = getPaddingLeft() + viewW - displayRect.right;
            }
            suppMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(getImageMatrixNow());
    }
}
