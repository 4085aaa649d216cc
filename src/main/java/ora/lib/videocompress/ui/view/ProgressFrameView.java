package ora.lib.videocompress.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dark veil over a video thumbnail that shrinks from the top as {@link #progress} (0 to 1) grows;
 * a full thumbnail shows through once the video is done.
 */
public class ProgressFrameView extends View {
    public float progress;
    private final Paint veilPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressFrameView(Context context) {
        this(context, null);
    }

    public ProgressFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        veilPaint.setColor(0x99000000);
    }

    /** Redraws after {@link #progress} was changed. */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float done = Math.max(0f, Math.min(1f, progress));
        float veilBottom = getHeight() * (1f - done);
        if (veilBottom > 0f) {
            canvas.drawRect(0f, 0f, getWidth(), veilBottom, veilPaint);
        }
    }
}
