/*
 * Handlers must implement processRequest. processRequestDefault ignores its arguments and returns
 * Unit.INSTANCE at once, without suspending on the continuation.
 */
package app.util2;

import ads.ClientContext;
import ads_mobile_sdk.a2_2;
import ads_mobile_sdk.pt0;
import ads_mobile_sdk.px2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface RequestHandler {
    Object processRequest(px2 signalSource, a2_2 responseData, ClientContext clientContext, Continuation continuation);

    default Object processRequestDefault(pt0 requestSource, ClientContext clientContext, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
