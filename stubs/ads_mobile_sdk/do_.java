// Stand-in for the Google Mobile Ads SDK's internal flag reader (shrunk name): reads a flag through the resolver, else gives the default.
package ads_mobile_sdk;

import app.util2.ParameterResolver;

public class do_ {
    /** Value types of the flags. */
    public static final Object b_4 = Boolean.class;
    public static final Object o = String.class;
    public static final Object j = Long.class;

    public final ParameterResolver resolver;

    public do_(ParameterResolver resolver) {
        this.resolver = resolver;
    }

    public final Object a(String key, Object defaultValue, Object valueType) {
        if (this.resolver == null) {
            return defaultValue;
        }
        Object value = this.resolver.resolve(key, defaultValue, valueType);
        return value != null ? value : defaultValue;
    }
}
