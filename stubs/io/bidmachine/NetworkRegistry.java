// Stand-in for the BidMachine SDK's ad-network registry: no mediation networks are registered or started.
package io.bidmachine;

import android.content.Context;

public class NetworkRegistry {

    public NetworkRegistry() {
    }

    /** The real SDK registers and starts its bundled ad networks; here there are none. */
    public static void registerAndInitializeCoreNetworks(Context context) {
    }

    /** One-method callback told whether a request (e.g. the storage permission) was granted. */
    public interface c_2 {
        void b(boolean granted);
    }
}
