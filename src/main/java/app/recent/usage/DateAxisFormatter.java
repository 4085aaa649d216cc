/*
 * Turns an x value, counted in days after startTime, back into a local month.day label for the
 * chart's date axis.
 */
package app.recent.usage;

import java.util.Calendar;
import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Formatter for the axis that shows the month and day in the format M.d - i.e. "1.12", "12.30", etc.
 */
public final class DateAxisFormatter extends ValueFormatter {

    public final long startTime;

    public DateAxisFormatter(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final String getFormattedValue(float value) {
        final long day = 86_400_000;
        // This undoes the day offset used to place the bars; e.g. 2.0 gives startTime plus
        // 172800000 ms.
        final long time = (long) (value * day + startTime);

        final int month;
        {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // Calendar.MONTH counts from zero, so 1 is added and January prints as 1.
            month = calendar.get(Calendar.MONTH) + 1;
        }

        final int dayOfMonth;
        {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }

        return String.format(Locale.getDefault(), "%d.%d",
                month,
                dayOfMonth);

    }

}
