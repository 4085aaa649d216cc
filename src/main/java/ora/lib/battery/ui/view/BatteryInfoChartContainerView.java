/*
 * Wraps an MPAndroidChart LineChart that plots battery samples from the BatteryStatsCollector
 * singleton for one content type and one record type. The constructor styles the axes and installs
 * a marker that asks this view for its unit string. loadChartData picks the samples and
 * right-aligns a short series within a fixed number of slots. It records where the largest and
 * smallest values sit, then passes the built data to drawLineChart, which sizes the right axis,
 * adds a limit line and highlights those two points. Callers set contentType and recordType before
 * calling loadChartData.
 */
package ora.lib.battery.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.BatteryStatsCollector;
import app.battery.TemperatureConvertFunction;
import app.battery.TemperatureScaleFunction;
import app.battery.TemperatureUnitFunction;

import app.core.ThLogger;

import batterychart.RecordAxisFormatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import od.j_2;

import cleaner.CleanRecorder;

import utils.DensityUtils;

import xd.g_2;
import xd.h_2;

public class BatteryInfoChartContainerView extends FrameLayout implements BatteryInfoMarkerView.UnitProvider {
    public static final ThLogger logger = new ThLogger("BatteryInfoChartContainerView");
    public final LineChart chart;
    /**
     * With 0 the values come from getSampleValues and are shown in mA, and with 1 they are
     * temperatures in the user's unit; any other value loads nothing.
     */
    public int contentType = 0;
    /**
     * Selects the drain, charge or recent sample series (0, 1, 2) and with it the number of chart
     * slots.
     */
    public int recordType = 0;
    /**
     * X positions of the largest and smallest plotted values from the last loadChartData;
     * drawLineChart reads them to place the highlights.
     */
    public int maxIndex = 0;
    public int minIndex = 0;

    public BatteryInfoChartContainerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        logger.debug("initView");
        chart = new LineChart(context);
        addView(chart, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        RecordAxisFormatter xAxisFormatter = new RecordAxisFormatter(this, 0);
        od.i_2 xAxis = chart.getXAxis();
        xAxis.G = od.i_2.a_2.BOTTOM;
        xAxis.f = xAxisFormatter;
        xAxis.n = 7;
        xAxis.q = true;
        xAxis.e = ContextCompat.getColor(getContext(), R.color.text_light);
        xAxis.s = false;
        xAxis.h = g_2.c(1.0F);
        xAxis.g = ContextCompat.getColor(getContext(), R.color.border_weak);
        // A 5 dp dash followed by a 5 dp gap, converted to pixels for the screen density; the
        // right axis below uses the same pattern.
        xAxis.v = new DashPathEffect(new float[]{DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F)}, 0);
        j_2 rightAxis = chart.getAxisRight();
        rightAxis.e = ContextCompat.getColor(getContext(), R.color.text_light);
        rightAxis.s = false;
        rightAxis.h = g_2.c(1.0F);
        rightAxis.g = ContextCompat.getColor(getContext(), R.color.border_weak);
        rightAxis.v = new DashPathEffect(new float[]{DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F)}, 0);
        chart.getAxisLeft().a = false;
        chart.getDescription().a = false;
        chart.getLegend().a = false;
        chart.setScaleEnabled(false);
        // Scaling and touch are off, so the chart only displays data and the marker follows the
        // highlights set in drawLineChart.
        chart.setTouchEnabled(false);
        chart.setMaxVisibleValueCount(200);

        Context ctx = getContext();
        BatteryInfoMarkerView markerView = new BatteryInfoMarkerView(ctx);
        markerView.valueView = markerView.findViewById(R.id.tv_value);
        // This view is the marker's UnitProvider, so the marker's unit follows contentType and the
        // temperature setting.
        markerView.setDelegate(this);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
    }

    /**
     * Puts DashedAxisRenderer in place for the right axis, reusing the current renderer's c, and
     * stores the same 5 dp dash pattern in rightAxis.u.
     */
    private void setYAxisDashedLine(j_2 rightAxis) {
        DashedAxisRenderer markerRenderer = new DashedAxisRenderer(chart.getViewPortHandler(), rightAxis, chart.getRendererRightYAxis().c);
        chart.setRendererRightYAxis(markerRenderer);
        DashPathEffect dashEffect = new DashPathEffect(new float[]{DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F)}, 0);
        rightAxis.u = dashEffect;
    }

    public final void drawLineChart(pd.i_2 dataSet) {
        logger.debug("drawLineChart");
        // Max and min are read from the first data set, which holds the real samples; the zero
        // padding set, when present, comes second.
        float maxValue = dataSet.c(0).b();
        float minValue = dataSet.c(0).h();
        // round the right axis range outwards to whole hundreds, with two hundreds of margin
        od.a_2 rightAxis = chart.getAxisRight();
        // Max is cut down to whole hundreds and then raised by two hundreds: 356 gives 3 + 2 = 5,
        // so 500. A max of 0 or less gives 0.
        rightAxis.e(maxValue <= 0F ? 0F : ((int) maxValue / 100 + 2) * 100);
        // The minimum works the same way downwards: -30 truncates to 0, minus 2 gives -200, and
        // any non-negative minimum pins the axis at 0.
        float axisMinimum = minValue >= 0F ? 0F : ((int) minValue / 100 - 2) * 100;
        rightAxis.f(axisMinimum);
        od.g_2 limitLine = new od.g_2();
        limitLine.f = 0F;
        limitLine.g = 2F;
        limitLine.h = Color.rgb(237, 91, 91);
        limitLine.i = Paint.Style.FILL_AND_STROKE;
        limitLine.k = od.g_2.a_2.RIGHT_TOP;
        // The line ends up positioned at axisMinimum, so it runs along the bottom edge of the axis
        // range.
        limitLine.f = axisMinimum;
        limitLine.j = "";
        limitLine.h = ContextCompat.getColor(getContext(), R.color.border_medium);
        limitLine.g = g_2.c(1.0F);
        // replace any earlier limit lines
        rightAxis.w.clear();
        rightAxis.w.add(limitLine);
        if (rightAxis.w.size() > 6) {
            Log.e("MPAndroiChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
        }
        chart.setData(dataSet);
        // The strict comparisons in loadChartData keep the first index on ties, so a single sample
        // or a run of equal values leaves maxIndex equal to minIndex. In that case one rd.c_2 at
        // maxIndex is used, or null depending on baseChart.b_4.d(), instead of a pair.
        if (maxIndex == minIndex) {
            nd.c_2 baseChart = chart;
            if (baseChart.b_4.d() <= 0) {
                baseChart.d(null);
            } else {
                baseChart.d(new rd.c_2((float) maxIndex));
            }
        } else {
            // Otherwise both points get an rd.c_2 on data set 0. The pair is stored in chart.y and
            // passed to setLastHighlighted, so both the highest and the lowest sample are
            // highlighted.
            rd.c_2[] highlights = new rd.c_2[2];
            highlights[0] = new rd.c_2(0, maxIndex);
            highlights[1] = new rd.c_2(0, minIndex);
            chart.y = highlights;
            chart.setLastHighlighted(highlights);
            chart.invalidate();
        }
        invalidate();
    }

    public final void loadChartData() {
        // Stays null for an unknown content type, and the method then returns without touching the
        // chart.
        List<Float> sampleValues = null;
        switch (contentType) {
            case 0:
                sampleValues = BatteryStatsCollector.getInstance().getSampleValues(recordType);
                break;
            case 1:
                BatteryStatsCollector collector = BatteryStatsCollector.getInstance();
                Context context = getContext();
                int currentRecordType = recordType;
                // The chosen series is streamed while the collector's monitor is held, so code
                // that also synchronizes on the collector cannot change it during the conversion.
                synchronized (collector) {
                    // The unit setting is read once and applied to every sample of the chosen
                    // series.
                    int temperatureUnit = CleanRecorder.getTemperatureUnit(context);
                    if (currentRecordType == 0) {
                        sampleValues = (List<Float>) collector.drainSamples.stream().map(new TemperatureConvertFunction(temperatureUnit)).collect(Collectors.toList());
                    } else if (currentRecordType == 1) {
                        sampleValues = (List<Float>) collector.chargeSamples.stream().map(new TemperatureScaleFunction(temperatureUnit)).collect(Collectors.toList());
                    } else if (currentRecordType == 2) {
                        sampleValues = (List<Float>) collector.recentSamples.stream().map(new TemperatureUnitFunction(temperatureUnit)).collect(Collectors.toList());
                    }
                }
                break;
            default:
                break;
        }
        if (sampleValues == null) {
            return;
        }
        // number of chart slots for the record type
        int emptyPosCount;
        // Record types 0 and 1 get 61 slots and type 2 gets 25. An unknown record type gets 0,
        // which is never more than the sample count, so the samples are plotted as they are.
        if (recordType == 0 || recordType == 1) {
            emptyPosCount = 61;
        } else if (recordType == 2) {
            emptyPosCount = 25;
        } else {
            emptyPosCount = 0;
        }
        // A short series is right-aligned. With 25 slots and 10 samples, offset is 15 and the
        // samples sit at x 15 to 24, while a second set of 25 zero entries spans the full width so
        // the x axis keeps its length.
        if (sampleValues.size() < emptyPosCount) {
            pd.f_2 maxValueEntry = null;
            pd.f_2 minValueEntry = null;
            maxIndex = 0;
            minIndex = 0;
            float maxValue = -Float.MAX_VALUE;
            float minValue = Float.MAX_VALUE;
            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<Entry> fake = new ArrayList<>();
            for (int i = 0; i < emptyPosCount; i++) {
                fake.add(new Entry((float) i, 0F, Boolean.TRUE));
            }
            int offset = emptyPosCount - sampleValues.size();
            for (int i = offset; i < emptyPosCount; i++) {
                float v = sampleValues.get(i - offset);
                Entry currentEntry = new Entry((float) i, v, Boolean.FALSE);
                values.add(currentEntry);
                // The strict comparisons keep the first occurrence: for samples 5, 8, 8, 2 at x 15
                // to 18, maxIndex is 16 and minIndex is 18.
                if (maxValue < v) {
                    maxValueEntry = currentEntry;
                    maxIndex = i;
                    maxValue = v;
                }
                if (minValue > v) {
                    minValueEntry = currentEntry;
                    minIndex = i;
                    minValue = v;
                }
            }
            pd.j_2 highDataSet;
            highDataSet = new pd.j_2("", values);
            // A single real sample gets a one-color list and its J flag set, instead of the dot
            // drawables on the max and min entries.
            if (values.size() == 1) {
                int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
                if (highDataSet.D == null) {
                    highDataSet.D = new ArrayList<>();
                }
                highDataSet.D.clear();
                highDataSet.D.add(Integer.valueOf(color));
                highDataSet.J = true;
            } else {
                highDataSet.J = false;
                if (maxValueEntry != null) {
                    maxValueEntry.c = ContextCompat.getDrawable(getContext(), R.drawable.ic_shape_battery_chart_dot);
                }
                if (minValueEntry != null) {
                    minValueEntry.c = ContextCompat.getDrawable(getContext(), R.drawable.ic_shape_battery_chart_dot);
                }
            }
            highDataSet.k = true;
            highDataSet.C = pd.j_2.a_2.HORIZONTAL_BEZIER;
            highDataSet.g0(1.5F);
            highDataSet.b0(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            highDataSet.B = true;
            highDataSet.y = getResources().getDrawable(R.drawable.bg_gradient_battery_usage_line_chart, getContext().getTheme());
            highDataSet.d = j_2.a_2.RIGHT;
            highDataSet.j = false;
            highDataSet.u = false;
            highDataSet.v = false;
            // The zero padding set is placed second in the data, so drawLineChart takes its range
            // from the real samples.
            pd.j_2 lowDataSet = new pd.j_2("", fake);
            lowDataSet.j = false;
            lowDataSet.n = false;
            pd.i_2 lineData = new pd.i_2(new td.e_2[]{highDataSet, lowDataSet});
            drawLineChart(lineData);
        } else {
            // A series that fills the slots keeps its own indices starting at 0, with no padding
            // set.
            float maxValue = -Float.MAX_VALUE;
            float minValue = Float.MAX_VALUE;
            pd.f_2 maxValueEntry = null;
            pd.f_2 minValueEntry = null;
            maxIndex = 0;
            minIndex = 0;
            ArrayList<Entry> values = new ArrayList<>();
            for (int i = 0; i < sampleValues.size(); i++) {
                float v = sampleValues.get(i);
                Entry currentEntry = new Entry((float) i, v, Boolean.FALSE);
                values.add(currentEntry);
                if (maxValue < v) {
                    maxValueEntry = currentEntry;
                    maxIndex = i;
                    maxValue = v;
                }
                if (minValue > v) {
                    minValueEntry = currentEntry;
                    minIndex = i;
                    minValue = v;
                }
            }
            // The largest and smallest entries get the dot drawable; when both are the same entry,
            // that entry simply gets it once.
            if (maxValueEntry != null) {
                maxValueEntry.c = ContextCompat.getDrawable(getContext(), R.drawable.ic_shape_battery_chart_dot);
            }
            if (minValueEntry != null) {
                minValueEntry.c = ContextCompat.getDrawable(getContext(), R.drawable.ic_shape_battery_chart_dot);
            }
            pd.j_2 set = new pd.j_2("", values);
            set.J = false;
            set.k = true;
            set.C = pd.j_2.a_2.HORIZONTAL_BEZIER;
            set.g0(1.5F);
            set.b0(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            set.B = true;
            set.y = getResources().getDrawable(R.drawable.bg_gradient_battery_usage_line_chart, getContext().getTheme());
            set.d = j_2.a_2.RIGHT;
            set.j = false;
            set.u = false;
            set.v = false;
            pd.i_2 lineData = new pd.i_2(new td.e_2[]{set});
            drawLineChart(lineData);
        }
    }

    @Override
    public String getUnitString() {
        // Content type 0 gives "mA". For 1, a setting value of 1 selects Celsius and anything else
        // Fahrenheit. Any other content type gives an empty unit.
        String unit;
        switch (contentType) {
            case 0:
                unit = "mA";
                break;
            case 1:
                final int temperatureUnit = CleanRecorder.getTemperatureUnit(getContext());
                if (temperatureUnit == 1) {
                    unit = "℃";
                } else {
                    unit = "℉";
                }
                break;
            default:
                unit = "";
                break;
        }
        return unit;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    /**
     * A renderer to draw dashed Y axis. (Right Y axis)
     */
    public static final class DashedAxisRenderer extends wd.j_2 {

        public DashedAxisRenderer(h_2 viewPortHandler, j_2 axis, xd.f_2 trans) {
            super(viewPortHandler, axis, trans);
        }

        @Override
        public final void j(Canvas c) {
            // Puts the dash effect held in h.u on f before the inherited j runs, so whatever j
            // draws with f comes out dashed.
            DashPathEffect dashEffect = h.u;
            f.setPathEffect(dashEffect);
            super.j(c);
        }
    }
}
