package app.recent.usage;

import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Formatter for the axis that shows the time in the format [00:00, 23:59].
 */
public final class MinuteAxisFormatter extends ValueFormatter {

    @Override
    public final String getFormattedValue(float value) {
        // Values are minutes of the day; e.g. 845 gives "14:05", and 1445, of the next day, "00:05".
        return String.format(
                Locale.getDefault(),
                "%02d:%02d",
                (int) value / 60 % 24,
                (int) value % 60
        );
    }

}
