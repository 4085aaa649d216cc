// Part of the stand-in for MPAndroidChart (not served): the base of the charts (Chart), under the shrunk field names the callers use.
package nd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class c_2 extends View {
    /** The data, or null. */
    public pd.e_2 b_4;
    /** Whether the content area has been worked out for the current data. */
    public boolean x;
    /** The highlighted entries, or null. */
    public rd.c_2[] y;
    /** Touch state holding the last highlight. */
    public final b_2 m = new b_2();
    /** The drawing area. */
    public final app.chartutil.ViewPort r = new app.chartutil.ViewPort();
    /** The animation phases. */
    public final chartanim.ChartAnimator s = new chartanim.ChartAnimator(animation -> postInvalidate());
    public final od.c_2 description = new od.c_2();
    public final od.e_2 legend = new od.e_2();
    public od.h_2 marker;
    public int maxVisibleCount = 100;
    public boolean touchEnabled = true;
    public String noDataText = "No chart data available.";
    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(Context context) {
        this(context, null);
    }

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(xd.g_2.c(12f));
    }

    protected void setChartData(pd.e_2 data) {
        b_4 = data;
        x = false;
        y = null;
        m.b = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public od.c_2 getDescription() {
        return description;
    }

    public od.e_2 getLegend() {
        return legend;
    }

    public xd.h_2 getViewPortHandler() {
        return r;
    }

    public void setMarker(od.h_2 marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleCount = count;
    }

    public void setLastHighlighted(rd.c_2[] highlights) {
        m.b = highlights == null || highlights.length == 0 ? null : highlights[0];
    }

    /** Highlights one entry, or clears the highlights for null (highlightValue). */
    public void d(rd.c_2 highlight) {
        y = highlight == null ? null : new rd.c_2[]{highlight};
        setLastHighlighted(y);
        invalidate();
    }

    /** Recomputes the data ranges and the content area (notifyDataSetChanged). */
    public void f() {
        if (b_4 != null) {
            b_4.notifyDataChanged();
        }
        x = false;
        invalidate();
    }

    /** Redraws with the current content area. */
    public void j() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        r.setChartDimens(w, h);
        x = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (b_4 == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        drawChart(canvas);
        if (description.isEnabled() && description.text != null && !description.text.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(description.textColor());
            paint.setTextSize(description.textSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - 4f, getHeight() - 4f, paint);
        }
    }

    protected abstract void drawChart(Canvas canvas);
}
