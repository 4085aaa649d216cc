/*
 * Compares a stored epoch time with the current time, using default Calendar instances. isSameHour
 * builds on isSameDay, so the same hour on a different day does not match.
 */
package timeutil;

import java.util.Calendar;

/** Whether a stored time (ms) falls in the current day or the current hour. */
public final class TimeWindows {
    private TimeWindows() {
    }

    public static boolean isSameDay(long timeMillis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Calendar now = Calendar.getInstance();
        // The year is checked along with the day of year, because DAY_OF_YEAR alone repeats every
        // year.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameHour(long timeMillis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        return isSameDay(timeMillis)
                && then.get(Calendar.HOUR_OF_DAY) == Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
