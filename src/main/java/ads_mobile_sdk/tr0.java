package ads_mobile_sdk;

import kotlin.jvm.functions.Function1;

/** A one-argument callback of the ad SDK, handed to a java.util.function.Consumer adapter of app.util2. */
public interface tr0 extends Function1<Object, Object> {
}
