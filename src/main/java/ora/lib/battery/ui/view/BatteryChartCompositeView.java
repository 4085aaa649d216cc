/*
 * Card with a subject line, two title/value/unit pairs and a battery chart, plus a three-button
 * segment control that picks the chart's record type. Selecting a segment writes the index into
 * the chart container and reloads its data. refreshValues reads the matching average from the
 * BatteryStatsCollector singleton into the right value and then reloads the chart as well.
 * setLineChartContent passes the content type to the container, which decides what is plotted and
 * which unit its marker shows.
 */
package ora.lib.battery.ui.view;

import ad.appopen.RetryLogger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.BatteryMonitor;
import app.battery.BatteryStatsCollector;

import app.core.ThLogger;

import batterychart.SegmentTitles;

import ora.lib.networktraffic.ui.view.SegmentControl;

import cleaner.CleanRecorder;

/**
 * This class hosts a title, left&right value views, and a chart container view.
 */
public class BatteryChartCompositeView extends LinearLayout implements SegmentControl.SegmentListener {

    public static final ThLogger logger = new ThLogger("BatteryChartCompositeView");
    public final BatteryInfoChartContainerView chartContainer;
    public final TextView subjectView;
    public final TextView leftTitleView;
    public final TextView leftValueView;
    public final TextView leftUnitView;
    public final TextView rightTitleView;
    public final TextView rightValueView;
    public final TextView rightUnitView;
    public final SegmentControl segmentControl;

    public BatteryChartCompositeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // findViewById calls below search inside it.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_battery_chart_composite, this);

        subjectView = view.findViewById(R.id.tv_subject);
        leftTitleView = view.findViewById(R.id.tv_title_1);
        leftValueView = view.findViewById(R.id.tv_value_1);
        leftUnitView = view.findViewById(R.id.tv_unit_1);
        rightTitleView = view.findViewById(R.id.tv_title_2);
        rightValueView = view.findViewById(R.id.tv_value_2);
        rightUnitView = view.findViewById(R.id.tv_unit_2);
        chartContainer = view.findViewById(R.id.v_chart_container);

        segmentControl = view.findViewById(R.id.v_segment_control);
        segmentControl.setPadding(1.0F);
        segmentControl.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_battery_segment_control));
        segmentControl.setListener(this);
        // The order the titles are added fixes the segment indices: one minute is 0, one hour is 1
        // and twenty-four hours is 2, matching the record types set in onSegmentSelected.
        SegmentTitles titles = new SegmentTitles();
        titles.add(getResources().getString(R.string.one_min));
        titles.add(getResources().getString(R.string.one_hour));
        titles.add(getResources().getString(R.string.twenty_four_hours));
        SegmentControl.ButtonStyle buttonStyle = new SegmentControl.ButtonStyle(
                ContextCompat.getDrawable(getContext(), R.drawable.bg_battery_segment_btn),
                ContextCompat.getDrawable(getContext(), R.drawable.bg_battery_segment_btn_selected),
                ContextCompat.getDrawable(getContext(), R.drawable.bg_battery_segment_btn_first),
                ContextCompat.getDrawable(getContext(), R.drawable.bg_battery_segment_btn_first_selected),
                ContextCompat.getDrawable(getContext(), R.drawable.bg_battery_segment_btn_last),
                ContextCompat.getDrawable(getContext(), R.drawable.bg_battery_segment_btn_last_selected),
                ContextCompat.getColor(getContext(), R.color.text_light),
                ContextCompat.getColor(getContext(), R.color.text_main),
                14.0F,
                0
        );
        segmentControl.addButtons(titles, buttonStyle, 1.0F, 0.0F);
    }


    /**
     * Responding to SegmentControl click event.
     *
     * @param selectedIndex newly selected segment index
     */
    @Override
    public final void onSegmentSelected(int selectedIndex) {
        RetryLogger.log("onSegmentSelected ", selectedIndex, logger);
        // An index outside 0 to 2 keeps the current record type, but the chart is still reloaded
        // below.
        switch (selectedIndex) {
            case 0:
                chartContainer.setRecordType(0);
                break;
            case 1:
                chartContainer.setRecordType(1);
                break;
            case 2:
                chartContainer.setRecordType(2);
                break;
            default:
                break;
        }
        chartContainer.loadChartData();
    }

    public final void refreshValues() {
        int recordType = chartContainer.getRecordType();
        int contentType = chartContainer.getContentType();
        // Content type 0 shows the average voltage and 1 the average temperature for the current
        // record type; any other content type leaves the right value as it is and only reloads the
        // chart.
        switch (contentType) {
            case 0:
                BatteryStatsCollector statsCollector = BatteryStatsCollector.getInstance();
                float voltageValue = 0;
                switch (recordType) {
                    case 0:
                        voltageValue = statsCollector.drainAvgVoltage;
                        break;
                    case 1:
                        voltageValue = statsCollector.chargeAvgVoltage;
                        break;
                    case 2:
                        voltageValue = statsCollector.sampleAvgVoltage;
                        break;
                    default:
                        // An unknown record type throws here, before the chart is reloaded.
                        throw new IllegalArgumentException("Wrong record type");
                }
                // One decimal place, so an average of 3.86 becomes "3.9".
                setRightValue(String.format("%.1f", voltageValue));
                break;
            case 1:
                BatteryStatsCollector statsCollector1 = BatteryStatsCollector.getInstance();
                float temperatureValue = 0;
                switch (recordType) {
                    case 0:
                        temperatureValue = statsCollector1.drainAvgTemperature;
                        break;
                    case 1:
                        temperatureValue = statsCollector1.chargeAvgTemperature;
                        break;
                    case 2:
                        temperatureValue = statsCollector1.sampleAvgTemperature;
                        break;
                    default:
                        throw new IllegalArgumentException("Wrong record type");
                }
                // The stored average is converted to the user's chosen temperature unit before
                // formatting, so it matches the unit the chart marker shows.
                setRightValue(String.format("%.1f", BatteryMonitor.convertTemperature(CleanRecorder.getTemperatureUnit(getContext()), temperatureValue)));
                break;
            default:
                break;
        }
        chartContainer.loadChartData();
    }

    public void setLeftTitle(String title) {
        leftTitleView.setText(title);
    }

    public void setLeftValue(String value) {
        leftValueView.setText(value);
    }

    public void setLeftUnit(String unit) {
        leftUnitView.setText(unit);
    }

    public void setRightTitle(String title) {
        rightTitleView.setText(title);
    }

    public void setRightValue(String value) {
        rightValueView.setText(value);
    }

    public void setRightUnit(String unit) {
        rightUnitView.setText(unit);
    }

    public void setSubject(String subject) {
        subjectView.setText(subject);
    }

    /**
     * Content type 1 hides the segment control; no other value makes it visible again, so once a
     * view is switched to 1 it stays without the control.
     */
    public void setLineChartContent(int content) {
        chartContainer.setContentType(content);
        if (content == 1) {
            segmentControl.setVisibility(View.GONE);
        }
    }
}
