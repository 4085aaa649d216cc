// Stand-in for the BidMachine SDK's fullscreen request parameters (no members are called).
package io.bidmachine;

public class FullScreenAdRequestParameters extends AdRequestParameters {
}
