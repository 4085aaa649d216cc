package ads_mobile_sdk;

import app.util2.ParameterResolver;

/** The ad SDK's flag set ("gads:..." keys) read by the signal and request code. */
public class hq0 extends do_ {
    public hq0(ParameterResolver resolver) {
        super(resolver);
    }
}
