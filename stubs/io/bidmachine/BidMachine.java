// Stand-in for the BidMachine SDK's entry class: the SDK is not served; only the log-line builder the app calls.
package io.bidmachine;

public class BidMachine {
    /** The log line for a value the SDK was given (e.g. a network's bid token). */
    public static String d(String value) {
        return "BidMachine: " + value;
    }
}
