package app.util2;

/**
 * Builds preference keys and log texts by joining a fixed prefix and a value, e.g.
 * concat("last_enter_from_home_time", "junk") gives "last_enter_from_home_timejunk".
 */
public final class PrefKeys {
    private PrefKeys() {
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String buildKey(String prefix, String value) {
        return concat(prefix, value);
    }

    public static String join(String prefix, String value) {
        return concat(prefix, value);
    }
}
