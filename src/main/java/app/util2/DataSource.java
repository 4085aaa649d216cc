/*
 * Four fetch operations: by string or by Uri with an lw0 context, by string with an AdAction, or
 * by string with RequestData. The last one returns through an rv0 instead of a Continuation.
 */
package app.util2;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.rv0;

import android.net.Uri;

import async.RequestData;
import kotlin.coroutines.Continuation;

public interface DataSource {
    Object fetchByString(lw0 adContext, String str, Continuation continuation);

    Object fetchByUri(lw0 adContext, Uri uri, Continuation continuation);

    Object fetchWithConfig(String str, AdAction adAction, Continuation continuation);

    Object fetchWithRequest(String str, RequestData requestData, rv0 responseCallback);
}
