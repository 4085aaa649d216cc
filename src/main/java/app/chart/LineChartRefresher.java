/*
 * Resets the chart's viewport content rectangle to the full chart width and height, then updates
 * the left and right axis matrices. Only after both matrices are updated does it call the chart's
 * j method.
 */
package app.chart;

import app.chartutil.AxisMatrix;
import app.chartutil.ViewPort;

import com.github.mikephil.charting.charts.LineChart;

public final class LineChartRefresher implements Runnable {

    public final LineChart chart;

    public LineChartRefresher(LineChart lineChart) {
        this.chart = lineChart;
    }

    @Override
    public final void run() {
        ViewPort viewPortHandler = chart.r;
        // content area spans the whole chart
        viewPortHandler.contentRect.set(0.0f, 0.0f, viewPortHandler.chartWidth - 0.0f, viewPortHandler.chartHeight - 0.0f);
        AxisMatrix axisRendererLeft = chart.c0;
        axisRendererLeft.updateMatrix();
        AxisMatrix axisRendererRight = chart.b0;
        axisRendererRight.updateMatrix();
        chart.j();
    }
}
