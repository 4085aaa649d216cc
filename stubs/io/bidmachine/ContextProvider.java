// Stand-in for the BidMachine SDK's context holder handed to mediation adapters.
package io.bidmachine;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
