package nativeads;

import io.bidmachine.AdRequestParameters;

/** Request parameters of a native ad load. */
public class NativeRequestParameters extends AdRequestParameters {
}
