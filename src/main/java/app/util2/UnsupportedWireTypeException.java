package app.util2;

import ads_mobile_sdk.dg1;

/** A protocol message field had a wire type that is not allowed there. */
public class UnsupportedWireTypeException extends dg1 {
    public UnsupportedWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
