// Part of the stand-in for MPAndroidChart (not served): the chart's drawing area (ViewPortHandler).
package xd;

import android.graphics.RectF;

public class h_2 {
    /** The area the data is drawn in, inside the axis labels. */
    public final RectF contentRect = new RectF();
    public float chartWidth;
    public float chartHeight;

    public void setChartDimens(float width, float height) {
        this.chartWidth = width;
        this.chartHeight = height;
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        contentRect.set(left, top, chartWidth - right, chartHeight - bottom);
    }
}
