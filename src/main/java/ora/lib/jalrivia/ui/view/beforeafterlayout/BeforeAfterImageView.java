/*
 * A SurfaceView showing before and after versions of a large image, split at sliderOffset from the
 * center, through a matrix that the gesture handler's bounds adjuster keeps within imageSize.
 * Drawing runs off the UI thread: requestRedraw queues a task on the background executor while a
 * surface exists, and requests arriving mid-render only set a pending flag. beforeRenderer and
 * afterRenderer are released under lock, so code that replaces or releases them should hold the
 * same lock.
 */
package ora.lib.jalrivia.ui.view.beforeafterlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.beforeafter.BigImageBeforeAfterSource;
import app.beforeafter.ImageLoadCallback;
import beforeafter.RenderState;

import app.core.ThLogger;
import app.core.BackgroundExecutor;

import com.applovin.impl.vd_2;
import com.ralrero.protobuf.f1_2;

import gesture.TouchGestureHandler;

public class BeforeAfterImageView extends SurfaceView {
    public static final ThLogger LOGGER = new ThLogger("BeforeAfterImageView");
    /**
     * Equals (0, 0, width, height) after onSizeChanged; fitMatrixToView scales from it.
     */
    public final RectF viewBounds = new RectF();
    public final Matrix matrix = new Matrix();
    public BigImageBeforeAfterSource beforeRenderer;
    public BigImageBeforeAfterSource afterRenderer;
    public final RenderState renderState = new RenderState();
    /**
     * Guards beforeRenderer and afterRenderer; BeforeAfterCompareView.reset recycles their bitmaps
     * while holding it.
     */
    public final Object lock = new Object();
    public Size imageSize;
    public float scale;
    public SurfaceHolder surfaceHolder;
    /**
     * Volatile so that a write on one thread, such as the UI thread or the render worker, is seen
     * by the other without a lock.
     */
    public volatile boolean rendering;
    public volatile boolean renderPending;
    public volatile boolean needsRender;
    public ImageLoadCallback renderTask;
    public volatile boolean ready = true;
    public volatile boolean debugMode = false;
    public int photoBackgroundColor = -16777216;
    /**
     * Distance of the split from the view's center: getRightSideWidth returns half the width minus
     * it, so width 1000 and offset 100 give 400.
     */
    public volatile float sliderOffset;
    public final TouchGestureHandler gestureDetector;

    public BeforeAfterImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TouchGestureHandler.BoundsAdjuster boundsAdjuster = new TouchGestureHandler.BoundsAdjuster() {
            // Centers the rect on an axis where it spans the view, otherwise moves it back inside the view
            public final void adjustBounds(RectF rectF) {
                BeforeAfterImageView beforeAfterImageView = BeforeAfterImageView.this;
                Matrix matrix = beforeAfterImageView.matrix;
                float left = rectF.left;
                // By Java precedence this reads (left < 0 and right > width) or rect at least as
                // wide as imageSize; with imageSize width 1000, a rect 1100 wide moves so its
                // center lands on 500, while a rect spanning 200 to 900 moves nowhere.
                if (left < 0.0f && rectF.right > beforeAfterImageView.imageSize.width || rectF.width() >= beforeAfterImageView.imageSize.width) {
                    beforeAfterImageView.matrix.postTranslate((beforeAfterImageView.imageSize.width / 2.0f) - rectF.centerX(), 0.0f);
                } else if (left < 0.0f) {
                    // A rect with left at -50 moves right by 50, bringing its left edge to 0.
                    matrix.postTranslate(-left, 0.0f);
                } else {
                    float right = rectF.right;
                    if (right > beforeAfterImageView.imageSize.width) {
                        // A rect with right at 1080 against a width of 1000 moves left by 80.
                        beforeAfterImageView.matrix.postTranslate(beforeAfterImageView.imageSize.width - right, 0.0f);
                    }
                }
                float top = rectF.top;
                // The vertical axis follows the same three cases against imageSize.height.
                if (top < 0.0f && rectF.bottom > beforeAfterImageView.imageSize.height || rectF.height() >= beforeAfterImageView.imageSize.height) {
                    beforeAfterImageView.matrix.postTranslate(0.0f, (beforeAfterImageView.imageSize.height / 2.0f) - rectF.centerY());
                } else if (top < 0.0f) {
                    matrix.postTranslate(0.0f, -top);
                } else {
                    float bottom = rectF.bottom;
                    if (bottom > beforeAfterImageView.imageSize.height) {
                        beforeAfterImageView.matrix.postTranslate(0.0f, beforeAfterImageView.imageSize.height - bottom);
                    }
                }
            }
        };
        rendering = false;
        renderPending = false;
        SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
            @Override
            public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public final void surfaceCreated(SurfaceHolder holder) {
                BeforeAfterImageView beforeAfterImageView = BeforeAfterImageView.this;
                // The holder is stored before requestRedraw, which returns early while it is null.
                beforeAfterImageView.surfaceHolder = holder;
                beforeAfterImageView.requestRedraw();
            }

            @Override
            public final void surfaceDestroyed(SurfaceHolder holder) {
                BeforeAfterImageView beforeAfterImageView = BeforeAfterImageView.this;
                // With the holder cleared, later requestRedraw calls do nothing until a new
                // surface is created.
                beforeAfterImageView.surfaceHolder = null;
                holder.getSurface().release();
            }
        };
        getHolder().addCallback(callback);
        // The handler receives the bounds adjuster defined above, and onTouchEvent feeds it every
        // event.
        this.gestureDetector = new TouchGestureHandler(context, boundsAdjuster);
    }

    // Scales the view bounds to cover the given size, centered
    public final void fitMatrixToView(float width, float height) {
        Matrix matrix = this.matrix;
        matrix.reset();
        RectF rectF = this.viewBounds;
        matrix.setTranslate((width - rectF.width()) / 2.0f, (height - rectF.height()) / 2.0f);
        // The larger of the two factors is used, so the bounds cover the size on both axes and may
        // overflow one: bounds 1000x500 and size 2000x2000 translate by (500, 750) and scale by
        // max(2, 4) = 4 about (500, 250).
        float max = Math.max(width / rectF.width(), height / rectF.height());
        matrix.preScale(max, max, rectF.width() / 2.0f, rectF.height() / 2.0f);
    }

    // Starts a render on the background executor, or marks one as pending while a render runs
    public final void requestRedraw() {
        if (this.surfaceHolder == null) {
            return;
        }
        // Calls during a render only set renderPending, so several quick requests leave one flag
        // rather than queuing several tasks; the task gets the holder captured at this moment.
        if (this.rendering) {
            this.renderPending = true;
            return;
        }
        this.rendering = true;
        this.renderPending = false;
        SurfaceHolder holder = this.surfaceHolder;
        BackgroundExecutor.executor.execute(new vd_2(1, this, holder));
    }

    public float getRightSideWidth() {
        return ((float) this.getWidth()) / 2.0f - this.sliderOffset;
    }

    public float getSliderOffset() {
        return this.sliderOffset;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        RectF rectF = this.viewBounds;
        rectF.set(0.0f, 0.0f, (float) width, (float) height);
        // Sources that already exist get the new bounds; none are created here.
        BigImageBeforeAfterSource beforeSource = this.beforeRenderer;
        if (beforeSource != null) {
            beforeSource.updateViewBounds(rectF);
        }
        BigImageBeforeAfterSource afterSource = this.afterRenderer;
        if (afterSource != null) {
            afterSource.updateViewBounds(rectF);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        TouchGestureHandler handler = this.gestureDetector;
        // An IllegalArgumentException from either handler is swallowed so a malformed touch event
        // does not crash the view, and returning true keeps the view receiving the rest of the
        // gesture.
        try {
            handler.detector.onTouchEvent(motionEvent);
            handler.handleTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
        }
        return true;
    }

    public void setDebugMode(boolean debugMode) {
        // Equal values return early, so repeated calls queue no redraws.
        if (this.debugMode == debugMode) {
            return;
        }
        this.debugMode = debugMode;
        requestRedraw();
    }

    public void setPhotoBackgroundColor(int color) {
        // Unlike setDebugMode, no redraw is requested; the color applies on the next render.
        this.photoBackgroundColor = color;
    }

    public void setSliderOffset(float offset) {
        this.sliderOffset = offset;
        // Each slider move requests a redraw; moves that arrive mid-render only set the pending
        // flag.
        requestRedraw();
    }

    /**
     * Immutable float dimensions, used by the bounds adjuster as the limits for the mapped
     * rectangle.
     */
    public static final class Size {
        public final float width;
        public final float height;

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Size{width=");
            sb.append(this.width);
            sb.append(", height=");
            return f1_2.c(sb, this.height, '}');
        }
    }
}
