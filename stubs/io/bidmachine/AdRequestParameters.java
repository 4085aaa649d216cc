// Stand-in for the BidMachine SDK's per-request parameters (no members are called).
package io.bidmachine;

public class AdRequestParameters {
}
