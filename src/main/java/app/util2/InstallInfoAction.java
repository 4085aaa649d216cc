package app.util2;

/**
 * Joins three values into one string, in order ({@code concat("a", " / ", "b")} gives "a / b").
 * {@link #concat}, {@link #join} and {@link #format} do the same.
 */
public final class InstallInfoAction {

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String join(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String format(Object first, Object second, Object third) {
        return concat(first, second, third);
    }
}
