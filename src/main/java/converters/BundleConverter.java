/*
 * Formats a bundle's entries in its key-set order, calling itself on values that are bundles.
 */
package converters;

import android.os.Bundle;

/** Logs a bundle as {key=value, ...}, nested bundles the same way. */
public final class BundleConverter implements Converter<Bundle> {
    @Override
    public String format(Bundle data) {
        // A null bundle gives the text "null" rather than an exception.
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        // Only the first entry gets no ", " before it: a=1 and b=2 give {a=1, b=2}, and an empty
        // bundle gives {}.
        boolean first = true;
        for (String key : data.keySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            Object value = data.get(key);
            sb.append(key).append('=');
            sb.append(value instanceof Bundle ? format((Bundle) value) : String.valueOf(value));
        }
        return sb.append('}').toString();
    }
}
