package app.remoteconfig2;

import android.text.TextUtils;

/**
 * Finds the remote-config parameter that holds a key: in test mode the "test_" form of the full
 * name is tried first, then the full name; a name counts only when the key filter has it.
 */
public final class ParameterResolver {
    public final KeyFilter keyFilter;

    public ParameterResolver(KeyFilter keyFilter) {
        this.keyFilter = keyFilter;
    }

    public static String getParameterName(ConfigKey key, KeyFilter filter, boolean allowMissing, boolean testEnabled) {
        if (key == null) {
            return null;
        }
        String name = key.getFullName();
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (testEnabled) {
            String testName = "test_" + name;
            if (filter != null && filter.hasKey(testName)) {
                return testName;
            }
        }
        if (allowMissing || (filter != null && filter.hasKey(name))) {
            return name;
        }
        return null;
    }

    /** Tells whether remote config holds a parameter of that name. */
    public interface KeyFilter {
        boolean hasKey(String key);
    }
}
