// Stand-in for the BidMachine SDK's BidToken (no ad network is served): a header-bidding token with a random id for one ad request; it never expires on its own, since no bid is ever made.
package io.bidmachine;

import java.util.UUID;

public class BidToken {
    private final String id = UUID.randomUUID().toString();
    private final AdRequest adRequest;
    private final long expirationTime;
    private final ExpirationListener expirationListener;

    public BidToken(AdRequest adRequest, long expirationTime, ExpirationListener expirationListener) {
        this.adRequest = adRequest;
        this.expirationTime = expirationTime;
        this.expirationListener = expirationListener;
    }

    public String getId() {
        return id;
    }

    /** The stand-in keeps no timer. */
    public void startExpiration() {
    }

    public void stopExpiration() {
    }

    /** The stand-in's request holds nothing to release. */
    public void destroyAdRequest() {
    }
}
