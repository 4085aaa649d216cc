/*
 * Labels y-axis values as durations, truncated to long, through ViewUtils.formatDuration, and
 * shows zero as a plain "0".
 */
package app.recent.usage;

import com.github.mikephil.charting.formatter.ValueFormatter;
import ui.util.ViewUtils;

/**
 * Formatter for axis duration text.
 */
public final class DurationAxisFormatter extends ValueFormatter {

    @Override
    public final String getFormattedValue(float value) {
        return value == 0f ? "0" : ViewUtils.formatDuration((long) value);
    }

}
