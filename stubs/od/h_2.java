// Part of the stand-in for MPAndroidChart (not served): a marker view drawn at a highlighted entry (MarkerView). Its only user is the battery chart marker, so it inflates that layout.
package od;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

import antivirus.security.clean.master.battery.ora.R;

public class h_2 extends RelativeLayout {
    /** The offset from the entry's point to the marker's top left corner. */
    public final xd.d_2 a = new xd.d_2();
    private View chartView;

    public h_2(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_battery_chart_marker, this);
    }

    public void setChartView(View chart) {
        this.chartView = chart;
    }

    /** Fills the marker for an entry and lays it out (refreshContent). */
    public void a(Entry entry, rd.c_2 highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** The offset for drawing at a point, kept inside the chart (getOffsetForDrawingAtPoint). */
    public xd.d_2 b(float posX, float posY) {
        xd.d_2 offset = new xd.d_2(a.b, a.c);
        float width = getWidth();
        float height = getHeight();
        if (posX + offset.b < 0) {
            offset.b = -posX;
        } else if (chartView != null && posX + width + offset.b > chartView.getWidth()) {
            offset.b = chartView.getWidth() - posX - width;
        }
        if (posY + offset.c < 0) {
            offset.c = -posY;
        } else if (chartView != null && posY + height + offset.c > chartView.getHeight()) {
            offset.c = chartView.getHeight() - posY - height;
        }
        return offset;
    }

    /** Draws the marker at the entry's point. */
    public void drawAt(Canvas canvas, float posX, float posY) {
        xd.d_2 offset = b(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + offset.b, posY + offset.c);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
