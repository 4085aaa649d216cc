// Stand-in for the BidMachine SDK's ad response: the stand-in SDK never receives one; only the log-line builder is called.
package io.bidmachine;

public class AdResponse {
    /** The log line for a response (used when the response is handed on or dropped). */
    public static String describe(AdResponse response) {
        return "AdResponse{" + (response == null ? "null" : Integer.toHexString(System.identityHashCode(response))) + "}";
    }
}
