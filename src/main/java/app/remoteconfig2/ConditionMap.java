/*
 * Immutable key-to-value set of custom conditions built from a Builder's map, with a deterministic
 * text form for logging.
 */
package app.remoteconfig2;

import app.core.ThLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class ConditionMap {
    public final Map<String, String> conditions;

    public static final class Builder {
        public final HashMap map = new HashMap();
    }

    public ConditionMap(Builder builder) {
        // The builder's map is copied before wrapping, so later writes to the builder do not
        // change this instance.
        this.conditions = Collections.unmodifiableMap(new HashMap(builder.map));
    }

    @Override
    public final String toString() {
        ThLogger logger = CustomConditions.LOG;
        boolean first = true;
        StringBuilder result = new StringBuilder();
        // Iterating a TreeMap copy sorts the keys, so output is stable regardless of hash order:
        // {b=null, a=1} prints as a=1&b=<null>.
        Iterator<Map.Entry<String, String>> iterator = new TreeMap<>(this.conditions).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> e = iterator.next();
            Object value = e.getValue();
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(e.getKey()).append("=");
            if (value == null) {
                result.append("<null>");
            } else {
                result.append((String) value);
            }
        }
        return result.toString();
    }
}
