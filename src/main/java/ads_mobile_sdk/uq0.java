/*
 * Message whose one field is an insertion-ordered settings map, read through o().
 */
package ads_mobile_sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Ad SDK message holding a map of settings. */
public final class uq0 extends zs0 {
    private static final uq0 DEFAULT = new uq0();

    static {
        DEFAULT.freeze();
    }

    private Map<Object, Object> entries = new LinkedHashMap<>();

    private uq0() {
    }

    public static uq0 O() {
        return DEFAULT;
    }

    /** The settings map. */
    public static Map o(uq0 message) {
        return message.entries;
    }

    @Override
    public zs0 mutableCopy() {
        uq0 copy = (uq0) super.mutableCopy();
        // zs0.mutableCopy clones shallowly, so without a new map the copy and the frozen original
        // would share entries.
        copy.entries = new LinkedHashMap<>(entries);
        return copy;
    }
}
