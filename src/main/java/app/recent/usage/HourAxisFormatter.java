package app.recent.usage;

import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Formatter for the axis that shows the hour - i.e. "12:00", "22:00", etc.
 */
public final class HourAxisFormatter extends ValueFormatter {

    @Override
    public final String getFormattedValue(float value) {
        // Values are hours 0 to 23; e.g. 9 gives "09:00".
        return String.format(
                Locale.getDefault(),
                "%02d:00",
                (int) value);
    }

}
