// Stand-in for the BidMachine GAM dynamic network adapter: only its network parameters holder.
package io.bidmachine.ads.networks.gam_dynamic;

public class GAMAdapter {
    /** The network's parameters: a is the network id that adapters share their ad cache by. */
    public static final class a_2 {
        public final String a;

        public a_2(String networkId) {
            this.a = networkId;
        }
    }
}
