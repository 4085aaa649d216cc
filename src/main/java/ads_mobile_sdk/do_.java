package ads_mobile_sdk;

import app.util2.ParameterResolver;

/**
 * Base of the ad SDK's flag readers: a(key, default, type) asks the resolver for the flag and
 * answers the default when there is no resolver or no value. The static fields are the value types.
 */
public class do_ {
    /** Value type of a boolean flag. */
    public static final Object b_4 = new ValueType("boolean");
    /** Value type of a string flag. */
    public static final Object o = new ValueType("string");
    /** Value type of a duration flag. */
    public static final Object j = new ValueType("duration");

    public final ParameterResolver resolver;

    public do_(ParameterResolver resolver) {
        this.resolver = resolver;
    }

    public final Object a(String key, Object defaultValue, Object valueType) {
        if (resolver == null) {
            return defaultValue;
        }
        Object value = resolver.resolve(key, defaultValue, valueType);
        return value != null ? value : defaultValue;
    }

    /** Names a flag value type. */
    public static final class ValueType {
        public final String name;

        ValueType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
