// Stand-in for the BidMachine SDK's expiration callback: told when an object such as a BidToken has expired.
package io.bidmachine;

public interface ExpirationListener {
    void onExpired(Object obj);
}
