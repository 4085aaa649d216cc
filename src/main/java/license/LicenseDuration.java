package license;

import java.util.Locale;

/** How long a licence lasts: a unit (day, week, month, year or lifetime) times a count. */
public final class LicenseDuration {

    /** The units of a licence period; getLength() is the unit's length in days (lifetime has none). */
    public enum DurationUnit {
        DAY(1), WEEK(7), MONTH(30), YEAR(365), LIFETIME(Integer.MAX_VALUE);

        private final int days;

        DurationUnit(int days) {
            this.days = days;
        }

        public int getLength() {
            return days;
        }
    }

    public final DurationUnit unit;
    public final int count;

    public LicenseDuration(DurationUnit unit, int count) {
        this.unit = unit;
        this.count = count;
    }

    /** The whole period in days (count times the unit's days); 0 for a lifetime licence. */
    public int getLength() {
        if (unit == DurationUnit.LIFETIME) {
            return 0;
        }
        return unit.getLength() * count;
    }

    /** Same as {@link #getLength()}, the period in days. */
    public int getDays() {
        return getLength();
    }

    /**
     * Reads a Play billing period in ISO 8601 form ("P1W", "P1M", "P3M", "P1Y", "P3D"); null when
     * the text is empty or not of that form.
     */
    public static LicenseDuration fromBillingPeriod(String period) {
        if (period == null || period.length() < 3) {
            return null;
        }
        String p = period.toUpperCase(Locale.US);
        if (p.charAt(0) != 'P') {
            return null;
        }
        char last = p.charAt(p.length() - 1);
        int count;
        try {
            count = Integer.parseInt(p.substring(1, p.length() - 1));
        } catch (NumberFormatException e) {
            return null;
        }
        switch (last) {
            case 'D':
                return new LicenseDuration(DurationUnit.DAY, count);
            case 'W':
                return new LicenseDuration(DurationUnit.WEEK, count);
            case 'M':
                return new LicenseDuration(DurationUnit.MONTH, count);
            case 'Y':
                return new LicenseDuration(DurationUnit.YEAR, count);
            default:
                return null;
        }
    }

    /**
     * Reads the sku config's "subscription_period" ("1w", "1m", "3m", "1y"); a missing or unknown
     * period is a lifetime licence.
     */
    public static LicenseDuration fromConfigPeriod(String period) {
        if (period == null || period.isEmpty()) {
            return new LicenseDuration(DurationUnit.LIFETIME, 0);
        }
        LicenseDuration duration = fromBillingPeriod("P" + period);
        return duration != null ? duration : new LicenseDuration(DurationUnit.LIFETIME, 0);
    }

    @Override
    public String toString() {
        return "LicenseDuration{" + unit + " x " + count + "}";
    }
}
