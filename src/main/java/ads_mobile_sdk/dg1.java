package ads_mobile_sdk;

import java.io.IOException;

/** Thrown when an ad SDK protocol message cannot be parsed. */
public class dg1 extends IOException {
    /** Marker read before an unsupported wire type is reported. */
    public static int b;

    public dg1(String message) {
        super(message);
    }
}
