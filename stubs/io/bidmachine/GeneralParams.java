// Stand-in for the BidMachine SDK's general request parameters (no members are called).
package io.bidmachine;

public interface GeneralParams {
}
