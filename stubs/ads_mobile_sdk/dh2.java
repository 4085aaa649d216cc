// Stand-in for the Play prewarm-service callback of the Google Mobile Ads SDK (shrunk name): the binder callback bound to its manager.
package ads_mobile_sdk;

import app.util2.PrewarmCallbackStub;

public final class dh2 extends PrewarmCallbackStub {
    public final eh2 a;

    public dh2(eh2 manager) {
        this.a = manager;
    }
}
