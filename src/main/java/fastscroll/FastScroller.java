/*
 * Draws a fast-scroll thumb, and a track when one is given, over a RecyclerView and lets the user
 * drag it to scroll. The constructor hooks in three ways: onDrawOver paints the bar, the touch
 * listener turns drags into calls to the source's scrollToFraction, and a scroll listener tracks
 * whether the list is moving. The dragging and scrolling flags are shared by drawing, hit-testing
 * and touch handling, and visible() combines them with the source's settings. A drag begins only
 * with an ACTION_DOWN in the thumb zone and ends on ACTION_UP or ACTION_CANCEL.
 */
package fastscroll;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.function.Consumer2;

/**
 * A draggable scroll thumb drawn over a RecyclerView's right edge. It attaches itself to the view
 * (as item decoration and touch listener). Dragging the thumb scrolls the list; while dragging,
 * the section title of the source is drawn beside the thumb. Before a drag moves the list the
 * pre-track callback gets the view (e.g. to stop the list's own fling).
 */
public final class FastScroller extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    /** How far a list is scrolled and how to move it, as the scroller needs it. */
    public interface ScrollBarSource {
        /**
         * Divided by getScrollRange to place the thumb, so both must use the same units.
         */
        int getScrollOffset();

        /**
         * Zero or less puts the thumb at the top, unless the end checker reports the list's end.
         */
        int getScrollRange();

        /**
         * False hides the bar and also disables the touch zone, because onThumb checks visible().
         */
        boolean isScrollable();

        boolean hideWhenIdle();

        /**
         * Receives a value already clamped to 0..1 from the finger position.
         */
        void scrollToFraction(float fraction);

        /**
         * Called only while dragging, with the thumb's current fraction; null draws no title.
         */
        String getTitleAt(float fraction);
    }

    public final RecyclerView recyclerView;
    public final ScrollBarSource source;
    public final Drawable track;
    public final Drawable thumb;
    /**
     * Run with the RecyclerView once each time a drag starts, before any scrolling.
     */
    public final Consumer2 preTrackChanged;
    public final RecyclerViewEndChecker endChecker;

    /**
     * Fixed at construction from the thumb's intrinsic size, or 8 by 40 dp when that size is not
     * positive; at density 2 that is 16 by 80 px.
     */
    private final int thumbWidth;
    private final int thumbHeight;
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dragging;
    private boolean scrolling;

    public FastScroller(RecyclerView recyclerView, ScrollBarSource source, Drawable track, Drawable thumb,
                        Consumer2 preTrackChanged, RecyclerViewEndChecker endChecker) {
        this.recyclerView = recyclerView;
        this.source = source;
        this.track = track;
        // A ColorDrawable has no intrinsic size, so the gray default always gets the fallback
        // dimensions.
        this.thumb = thumb != null ? thumb : new ColorDrawable(Color.GRAY);
        this.preTrackChanged = preTrackChanged;
        this.endChecker = endChecker;
        float density = recyclerView.getResources().getDisplayMetrics().density;
        int w = this.thumb.getIntrinsicWidth();
        int h = this.thumb.getIntrinsicHeight();
        this.thumbWidth = w > 0 ? w : Math.round(8 * density);
        this.thumbHeight = h > 0 ? h : Math.round(40 * density);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(16 * density);
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // The invalidate reruns onDrawOver, so a bar that hides when idle appears and
                // disappears as scrolling starts and stops.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                view.invalidate();
            }
        });
    }

    private float fraction() {
        int range = source.getScrollRange();
        // At the list's end the thumb goes fully down even if offset over range comes out slightly
        // below 1.
        if (endChecker.isAtEnd()) {
            return 1f;
        }
        // Example: offset 300 of range 1200 gives 0.25.
        return range <= 0 ? 0f : Math.min(1f, Math.max(0f, source.getScrollOffset() / (float) range));
    }

    private boolean visible() {
        return source.isScrollable() && (dragging || scrolling || !source.hideWhenIdle());
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!visible()) {
            return;
        }
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int height = parent.getHeight() - parent.getPaddingBottom() - top;
        if (track != null) {
            track.setBounds(right - thumbWidth, top, right, top + height);
            track.draw(canvas);
        }
        // The thumb travels over the height minus its own; height 1000, thumb 80 and fraction 0.25
        // put its top 230 px below the padding.
        int thumbTop = top + Math.round(fraction() * (height - thumbHeight));
        thumb.setBounds(right - thumbWidth, thumbTop, right, thumbTop + thumbHeight);
        thumb.draw(canvas);
        if (dragging) {
            String title = source.getTitleAt(fraction());
            if (title != null) {
                // The title ends one thumb width left of the thumb, with its baseline at the
                // thumb's middle.
                float x = right - thumbWidth * 2 - titlePaint.measureText(title);
                canvas.drawText(title, x, thumbTop + thumbHeight / 2f, titlePaint);
            }
        }
    }

    private boolean onThumb(MotionEvent e) {
        // The hit zone is twice the thumb width wide, measured from the padded right edge.
        return visible() && e.getX() >= recyclerView.getWidth() - recyclerView.getPaddingRight() - thumbWidth * 2;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && onThumb(e)) {
            dragging = true;
            // Returning true claims the gesture; later events return dragging, so moves keep
            // reaching onTouchEvent until the drag ends.
            preTrackChanged.accept(rv);
            return true;
        }
        return dragging;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!dragging) {
            return;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The redraw removes the title, which is drawn only while dragging.
            dragging = false;
            rv.invalidate();
            return;
        }
        int top = rv.getPaddingTop();
        int height = rv.getHeight() - rv.getPaddingBottom() - top - thumbHeight;
        // Centres the thumb on the finger: with top padding 0, height 1080 and thumb 80 the track
        // is 1000, and y 540 gives (540 - 40) / 1000 = 0.5.
        float fraction = height <= 0 ? 0f : Math.min(1f, Math.max(0f, (e.getY() - top - thumbHeight / 2f) / height));
        source.scrollToFraction(fraction);
        rv.invalidate();
    }

    /**
     * Does nothing; the dragging flag stays as it is when a child asks the list not to intercept.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
