// Stand-in for the Google Mobile Ads SDK's internal protobuf map-entry description (shrunk name): key type, value type and the value's default.
package ads_mobile_sdk;

import app.util2.JavaType;

public final class ek1 {
    public final JavaType keyType;
    public final JavaType valueType;
    public final Object defaultValue;

    public ek1(JavaType keyType, JavaType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
