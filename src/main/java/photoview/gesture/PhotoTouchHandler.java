/*
 * Turns one-finger drags and flings on a zoomable photo view into moves of the PhotoAttacher
 * reached through the scale callback. onTouchEvent keeps the active pointer, its last position and
 * a VelocityTracker across one gesture. A down event starts them, moves translate the attacher's
 * supplementary matrix once travel passes the touch slop, and an up event may start a
 * FlingRunnable bounded by the displayed image. Pinch scaling goes through the
 * ScaleGestureDetector, whose listener forwards to the same callback, and drag translation pauses
 * while a scale is in progress.
 */
package photoview.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoTouchHandler {
    /**
     * Index of the tracked pointer within the current event, refreshed from activePointerId at the
     * end of every onTouchEvent. findPointerIndex can make it -1, which is why each coordinate
     * read catches any exception and falls back to the first pointer.
     */
    public int activePointerIndex = 0;
    /**
     * Id of the pointer followed for drags, or -1 outside a gesture. It is set on down, moved to
     * another finger when the tracked one lifts, and cleared on up and cancel.
     */
    public int activePointerId = -1;
    public final PhotoAttacher.ScaleListener callback;
    /**
     * Becomes true once travel from the last recorded point reaches touchSlop, and is reset only
     * on down.
     */
    public boolean isDragging;
    /**
     * Last recorded point of the tracked pointer. It moves only while dragging, so before the slop
     * is crossed it stays at the down position.
     */
    public float lastX;
    public float lastY;
    /**
     * Screen-scaled pixels per second, compared with tracker velocities computed in 1000 ms units.
     */
    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Screen-scaled distance in pixels a finger must travel before a move counts as a drag.
     */
    public final float touchSlop;
    /**
     * Obtained on down and recycled on up or cancel, so it is null between gestures.
     */
    public VelocityTracker velocityTracker;

    public PhotoTouchHandler(Context context, final PhotoAttacher.ScaleListener callback) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = (float) configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) configuration.getScaledTouchSlop();
        this.callback = callback;
        // The listener reaches the callback through this handler, so scale steps and drags drive
        // the same attacher.
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        float x;
        float y;
        // Masking removes the pointer index bits. Any action not handled below changes only the
        // index.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // The nested tests check down, up, move, cancel and pointer up in that order. Any other
        // action only reaches the index refresh at the end.
        if (action != MotionEvent.ACTION_DOWN) {
            PhotoAttacher.ScaleListener scaleListener = this.callback;
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        if (action == MotionEvent.ACTION_POINTER_UP) {
                            // Which finger lifted comes from the raw action bits. Example: with
                            // two fingers and the tracked one at index 0 lifting, tracking moves
                            // to index 1, and the last point jumps to that finger so the next move
                            // does not make the image leap.
                            int pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                            if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                                // Only indices 0 and 1 are candidates, so with three or more
                                // fingers the new tracked pointer is whichever of the first two
                                // did not lift.
                                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                                this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                                this.lastX = motionEvent.getX(newPointerIndex);
                                this.lastY = motionEvent.getY(newPointerIndex);
                            }
                        }
                    } else {
                        // Cancel ends the gesture without a fling: the tracker is released and no
                        // velocity is read.
                        this.activePointerId = -1;
                        VelocityTracker tracker = this.velocityTracker;
                        if (tracker != null) {
                            tracker.recycle();
                            this.velocityTracker = null;
                        }
                    }
                } else {
                    try {
                        x = motionEvent.getX(this.activePointerIndex);
                    } catch (Exception e) {
                        x = motionEvent.getX();
                    }
                    try {
                        y = motionEvent.getY(this.activePointerIndex);
                    } catch (Exception e) {
                        y = motionEvent.getY();
                    }
                    // Measured from the last recorded point, so before dragging starts this is the
                    // total travel since touch-down.
                    float dx = x - this.lastX;
                    float dy = y - this.lastY;
                    if (!this.isDragging) {
                        // Example: with a slop of 16 px, a move of dx 9 and dy 12 is 15 px away
                        // and no drag starts, while dx 12 and dy 16 is 20 px away and starts one.
                        this.isDragging = Math.sqrt((double) ((dx * dx) + (dy * dy))) >= ((double) this.touchSlop);
                    }
                    if (this.isDragging) {
                        PhotoAttacher photoAttacher = scaleListener.attacher;
                        // During a pinch the image is not translated, but the last point and
                        // tracker still advance below, so dragging resumes from the current finger
                        // position afterwards.
                        if (!photoAttacher.touchHandler.scaleDetector.isInProgress()) {
                            photoAttacher.suppMatrix.postTranslate(dx, dy);
                            photoAttacher.updateMatrix();
                            ViewParent parent = photoAttacher.imageView.getParent();
                            // In these cases ancestor views are told not to intercept, so they
                            // cannot take the gesture from the image.
                            if (!photoAttacher.allowParentIntercept || photoAttacher.touchHandler.scaleDetector.isInProgress() || photoAttacher.scrollBlocked) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }
                            } else {
                                // Let the parent take over when the image is dragged past an edge it has reached
                                int horizontalEdge = photoAttacher.horizontalEdge;
                                // A horizontalEdge of 2 releases the parent for any move. An edge
                                // of 0 releases it only for a rightward step of at least 1 px, and
                                // 1 only for a leftward one. With edge 0 and dx of -3, for
                                // example, the vertical test decides.
                                if (horizontalEdge == 2 || (horizontalEdge == 0 && dx >= 1.0f) || (horizontalEdge == 1 && dx <= -1.0f)) {
                                    if (parent != null) {
                                        parent.requestDisallowInterceptTouchEvent(false);
                                    }
                                } else {
                                    // Only values 0 and 1 are tested here. When neither test
                                    // matches, no request is made and the parent keeps its earlier
                                    // setting.
                                    int verticalEdge = photoAttacher.verticalEdge;
                                    if ((verticalEdge == 0 && dy >= 1.0f) || (verticalEdge == 1 && dy <= -1.0f)) {
                                        if (parent != null) {
                                            parent.requestDisallowInterceptTouchEvent(false);
                                        }
                                    }
                                }
                            }
                        }
                        this.lastX = x;
                        this.lastY = y;
                        // The tracker holds the down event plus only the moves after dragging
                        // began, so fling speed reflects the drag itself.
                        VelocityTracker tracker = this.velocityTracker;
                        if (tracker != null) {
                            tracker.addMovement(motionEvent);
                        }
                    }
                }
            } else {
                // Up always clears the pointer id. A fling is considered only for a drag that
                // still has a tracker.
                this.activePointerId = -1;
                if (this.isDragging) {
                    VelocityTracker tracker = this.velocityTracker;
                    if (tracker != null) {
                        try {
                            x = motionEvent.getX(this.activePointerIndex);
                        } catch (Exception e) {
                            x = motionEvent.getX();
                        }
                        this.lastX = x;
                        try {
                            y = motionEvent.getY(this.activePointerIndex);
                        } catch (Exception e) {
                            y = motionEvent.getY();
                        }
                        this.lastY = y;
                        tracker.addMovement(motionEvent);
                        // Units of 1000 give pixels per second, the unit of minFlingVelocity.
                        tracker.computeCurrentVelocity(1000);
                        float xVelocity = tracker.getXVelocity();
                        float yVelocity = tracker.getYVelocity();
                        // The faster axis decides. With a minimum of 50, velocities of 30 and -60
                        // pass because 60 is at least 50.
                        if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                            PhotoAttacher photoAttacher = scaleListener.attacher;
                            PhotoView photoView = photoAttacher.imageView;
                            PhotoAttacher.FlingRunnable flingRunnable = photoAttacher.new FlingRunnable(photoView.getContext());
                            photoAttacher.flingRunnable = flingRunnable;
                            // Padding is excluded. A 1080 px wide view with 24 px padding on each
                            // side leaves 1032 px.
                            int width = (photoView.getWidth() - photoView.getPaddingLeft()) - photoView.getPaddingRight();
                            int height = (photoView.getHeight() - photoView.getPaddingTop()) - photoView.getPaddingBottom();
                            // Negated because the scroller tracks the scroll offset, the negated
                            // left and top edges of the image, which moves opposite to the finger.
                            int flingVelocityX = (int) (-xVelocity);
                            int flingVelocityY = (int) (-yVelocity);
                            photoAttacher.cancelFling();
                            Matrix drawMatrix = photoAttacher.getDrawMatrix();
                            RectF rectF = photoAttacher.displayRect;
                            Drawable drawable = photoView.getDrawable();
                            if (drawable != null) {
                                rectF.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
                                drawMatrix.mapRect(rectF);
                            } else {
                                // Without a drawable the scroller is left unset, yet the runnable
                                // below is still posted.
                                rectF = null;
                            }
                            if (rectF != null) {
                                // Example: a 2000 px wide image whose left edge is at -300 in a
                                // 1032 px view gives startX 300 and a range of 0 to 968.
                                int startX = Math.round(-rectF.left);
                                float viewWidth = (float) width;
                                int maxX;
                                int minX;
                                if (viewWidth < rectF.width()) {
                                    maxX = Math.round(rectF.width() - viewWidth);
                                    minX = 0;
                                } else {
                                    // An image no wider than the view gets a zero-length range at
                                    // its current offset, so the fling cannot move it sideways.
                                    maxX = startX;
                                    minX = maxX;
                                }
                                int startY = Math.round(-rectF.top);
                                float viewHeight = (float) height;
                                int maxY;
                                int minY;
                                if (viewHeight < rectF.height()) {
                                    maxY = Math.round(rectF.height() - viewHeight);
                                    minY = 0;
                                } else {
                                    maxY = startY;
                                    minY = maxY;
                                }
                                flingRunnable.currentX = startX;
                                flingRunnable.currentY = startY;
                                // The scroller is started unless both offsets already sit at their
                                // maxima, as when the image fits the view both ways.
                                if (startX != maxX || startY != maxY) {
                                    flingRunnable.scroller.fling(startX, startY, flingVelocityX, flingVelocityY, minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            // Runs on the view's message queue once this event has returned.
                            photoView.post(photoAttacher.flingRunnable);
                        }
                    }
                }
                // The tracker is released on every up, whether or not a fling started.
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            // Down starts a fresh gesture: the first pointer is tracked, a new tracker is
            // obtained, and dragging is cleared.
            this.activePointerId = motionEvent.getPointerId(0);
            this.velocityTracker = VelocityTracker.obtain();
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.addMovement(motionEvent);
            }
            try {
                x = motionEvent.getX(this.activePointerIndex);
            } catch (Exception e) {
                x = motionEvent.getX();
            }
            this.lastX = x;
            try {
                y = motionEvent.getY(this.activePointerIndex);
            } catch (Exception e) {
                y = motionEvent.getY();
            }
            this.lastY = y;
            this.isDragging = false;
        }
        // With no tracked pointer, id 0 is looked up instead. findPointerIndex gives -1 when the
        // id is absent from this event.
        int pointerId = this.activePointerId;
        if (pointerId == -1) {
            pointerId = 0;
        }
        this.activePointerIndex = motionEvent.findPointerIndex(pointerId);
    }
}
