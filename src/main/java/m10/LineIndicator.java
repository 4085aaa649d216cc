/*
 * Draws one filled rectangle along the bottom edge, with its ends blended between the selected
 * title and the next one as the pager scrolls. onTitlesLaidOut supplies the title views, each
 * onPageScrolled recomputes lineRect from their positions and requests a redraw, and onDraw only
 * paints that rectangle.
 */
package m10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import indicators.Indicator;

/**
 * A line under the selected tab title that slides with the pager. Mode 0: as wide as the title;
 * 1: as wide as the title's content; 2: a fixed lineWidth, centred under the title.
 */
public class LineIndicator extends View implements Indicator {
    public int mode;
    public float lineWidth;
    public float lineHeight;
    public int[] colors = new int[0];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF lineRect = new RectF();
    public List<View> titles = new ArrayList<>();

    public LineIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /**
     * Only colors[0] sets the paint; an empty array leaves the paint's previous colour.
     */
    public void setColors(int... colors) {
        this.colors = colors;
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    @Override
    public void onTitlesLaidOut(List<View> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        // Both indexes are clamped to the list, so on the last page current and next are the same
        // view and the line stays put.
        View current = titles.get(Math.max(0, Math.min(position, titles.size() - 1)));
        View next = titles.get(Math.max(0, Math.min(position + 1, titles.size() - 1)));
        // Linear blend: a left of 100, a next left of 300 and offset 0.25 give 100 + 200 × 0.25 =
        // 150.
        float left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * positionOffset;
        float right = lineRight(current) + (lineRight(next) - lineRight(current)) * positionOffset;
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        invalidate();
    }

    private float lineLeft(View title) {
        if (mode == 2) {
            // Centres lineWidth on the title: title left 100, width 80 and lineWidth 40 give left
            // 120, and lineRight gives 160.
            return title.getLeft() + (title.getWidth() - lineWidth) / 2f;
        }
        if (mode == 1) {
            return title.getLeft() + title.getPaddingLeft();
        }
        return title.getLeft();
    }

    private float lineRight(View title) {
        if (mode == 2) {
            return title.getLeft() + (title.getWidth() + lineWidth) / 2f;
        }
        if (mode == 1) {
            return title.getRight() - title.getPaddingRight();
        }
        return title.getRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(lineRect, paint);
    }
}
