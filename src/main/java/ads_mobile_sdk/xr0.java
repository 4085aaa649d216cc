package ads_mobile_sdk;

import functions.UnaryFunction;

/** A one-argument callback of the ad SDK, kept by app.util2.ConsumerAdapter as a UnaryFunction. */
public interface xr0 extends UnaryFunction {
}
