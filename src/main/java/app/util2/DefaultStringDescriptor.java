/*
 * Holds one ek1, created when the class loads, that uses tn3.STRING for both type arguments.
 */
package app.util2;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class DefaultStringDescriptor {
    public static final ek1 DEFAULT_DESCRIPTOR;

    static {
        JavaType javaType = tn3.STRING;
        DEFAULT_DESCRIPTOR = new ek1(javaType, javaType, "");
    }
}
