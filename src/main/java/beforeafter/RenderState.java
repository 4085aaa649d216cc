package beforeafter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** The paints and rectangles one render of the before/after image view reuses. */
public final class RenderState {
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public final Paint debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF dstRect = new RectF();

    public RenderState() {
        debugPaint.setColor(Color.RED);
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setStrokeWidth(2.0f);
        debugPaint.setTextSize(24.0f);
    }
}
