// Stand-in for the BidMachine SDK's ad network adapter: no network is served; it reports its versions for the initialization log line.
package io.bidmachine;

public abstract class NetworkAdapter {
    /** The version of the network's SDK ("stand-in": no SDK is bundled). */
    public String obtainNetworkSdkVersion() {
        return "stand-in";
    }

    /** The version of this adapter. */
    public String getAdapterVersion() {
        return "stand-in";
    }
}
