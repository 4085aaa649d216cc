/*
 * Chart marker that writes the marked entry's value into a text view and, when a delegate is set,
 * shifts itself beside the point. a stores the entry and formats its value, while b reads that
 * stored entry to choose an offset, so a must run before b. The delegate both supplies the unit
 * string and, in b, is cast to BatteryInfoChartContainerView so its chart can be read.
 */
package ora.lib.battery.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;

import od.h_2;

import rd.c_2;

import xd.d_2;

public final class BatteryInfoMarkerView extends h_2 {
    public BatteryInfoMarkerView.UnitProvider delegate;
    public Entry entry;
    public TextView valueView;

    public BatteryInfoMarkerView(Context context) {
        super(context);
    }

    public Entry getAssociatedEntry() {
        return this.entry;
    }

    /**
     * Stores the entry for b and getAssociatedEntry, then formats its value to one decimal; for
     * example 3.84 with unit V is shown as "3.8 V".
     */
    @Override
    public final void a(Entry entry, c_2 highlight) {
        this.entry = entry;
        float y = entry.a();
        if (this.delegate != null) {
            this.valueView.setText(String.format("%.1f %s", y, this.delegate.getUnitString()));
        } else {
            this.valueView.setText(String.format("%.1f", y));
        }

        super.a(entry, highlight);
    }

    @Override
    public final d_2 b(float xpos, float ypos) {
        if (this.delegate == null) {
            return super.b(xpos, ypos);
        } else {
            // Shifts the marker left by its full width. Vertically it moves up by its height when
            // y equals minValue and stays put when y equals maxValue; any other y throws.
            float offsetX = -((float) this.getWidth());
            BatteryInfoChartContainerView chartView = (BatteryInfoChartContainerView) this.delegate;
            float y = getAssociatedEntry().a();
            float minValue = chartView.chart.getLineData().c(0).b();
            float maxValue = chartView.chart.getLineData().c(0).h();
            float offsetY;
            if (y == minValue) {
                offsetY = -((float) this.getHeight());
            } else {
                if (y != maxValue) {
                    throw new IllegalArgumentException("the marker view doesn't represent max nor min, representedY: " + y);
                }

                offsetY = 0.0F;
            }

            d_2 offset = this.a;
            offset.b = offsetX;
            offset.c = offsetY;
            return super.b(xpos, ypos);
        }
    }

    public void setDelegate(BatteryInfoMarkerView.UnitProvider delegate) {
        this.delegate = delegate;
    }

    public interface UnitProvider {
        String getUnitString();
    }
}
