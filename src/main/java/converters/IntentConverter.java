/*
 * Builds one line with a fixed field order, and passes the extras to BundleConverter so that
 * nested bundles are spelled out too.
 */
package converters;

import android.content.Intent;

/** Logs an intent: its action, data, type, component, flags, categories and extras. */
public final class IntentConverter implements Converter<Intent> {
    @Override
    public String format(Intent data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("Intent {");
        sb.append("action=").append(data.getAction());
        sb.append(", data=").append(data.getDataString());
        sb.append(", type=").append(data.getType());
        // An intent with no explicit component prints component=null, since that case never
        // reaches flattenToShortString.
        sb.append(", component=").append(data.getComponent() == null ? null : data.getComponent().flattenToShortString());
        // Flags print as unpadded hex, so flags 255 give flags=0xff.
        sb.append(", flags=0x").append(Integer.toHexString(data.getFlags()));
        sb.append(", categories=").append(data.getCategories());
        // Null extras print as extras=null.
        sb.append(", extras=").append(new BundleConverter().format(data.getExtras()));
        return sb.append('}').toString();
    }
}
