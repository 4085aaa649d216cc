// Stand-in for the BidMachine SDK's tracking event types: only the ad unit events the app's waterfall reports.
package io.bidmachine;

public enum TrackEventType {
    AdUnitLoadStart,
    AdUnitLoadFinish,
    AdUnitLoss
}
