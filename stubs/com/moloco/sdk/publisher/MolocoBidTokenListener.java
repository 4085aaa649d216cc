// Stand-in for the Moloco SDK's MolocoBidTokenListener: gets the bid token, or the error type when none was made.
package com.moloco.sdk.publisher;

public interface MolocoBidTokenListener {
    void onBidTokenResult(String bidToken, MolocoAdError.ErrorType error);
}
