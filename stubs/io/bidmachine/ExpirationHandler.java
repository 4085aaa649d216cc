// Stand-in for the BidMachine SDK's expiration timer: only its listener contract is used (the stand-in SDK starts no timers).
package io.bidmachine;

public class ExpirationHandler {
    /** Told when the watched load ran past its time limit. */
    public interface Listener {
        void onExpired();
    }
}
