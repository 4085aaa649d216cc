// Stand-in for a Google Mobile Ads SDK internal async step (shrunk name): without the SDK it completes at once with no value.
package ads_mobile_sdk;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.util2.ResultInput;

public final class s43 {
    private s43() {
    }

    public static ListenableFuture a(ResultInput input) {
        return Futures.immediateFuture(null);
    }
}
