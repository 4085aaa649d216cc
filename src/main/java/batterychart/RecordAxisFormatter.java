package batterychart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

import ora.lib.battery.ui.view.BatteryInfoChartContainerView;

/**
 * Labels the x slots of the battery chart as the time before now, by the container's record type:
 * type 0 (one minute, 61 slots) in seconds, type 1 (one hour, 61 slots) in minutes and type 2
 * (twenty-four hours, 25 slots) in hours. The last slot is "now" and reads "0".
 */
public final class RecordAxisFormatter extends ValueFormatter {
    public final BatteryInfoChartContainerView container;
    public final int kind;

    public RecordAxisFormatter(BatteryInfoChartContainerView container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        int recordType = container.getRecordType();
        int slots = recordType == 2 ? 25 : 61;
        int ago = Math.max(0, slots - 1 - Math.round(value));
        if (ago == 0) {
            return "0";
        }
        String unit = recordType == 0 ? "s" : recordType == 1 ? "m" : "h";
        return String.format(Locale.US, "-%d%s", ago, unit);
    }
}
