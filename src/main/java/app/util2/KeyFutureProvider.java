package app.util2;

import ads_mobile_sdk.ci2;

public interface KeyFutureProvider {
    /**
     * Overloads take no input, params with data, or params with data and extra.
     */
    kj.y_2 keyFuture();

    kj.y_2 keyFuture(ci2 params, byte[] data);

    kj.y_2 keyFuture(ci2 params, byte[] data, byte[] extra);

    kj.y_2 keyFutureDefault();
}
