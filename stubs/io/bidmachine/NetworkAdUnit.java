// Stand-in for the BidMachine SDK's network ad unit: one unit of one ad network, known by its id.
package io.bidmachine;

public class NetworkAdUnit {
    private final String id;

    public NetworkAdUnit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "NetworkAdUnit{" + id + "}";
    }
}
