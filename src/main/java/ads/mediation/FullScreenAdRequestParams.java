/*
 * Narrows the request parameters to their full-screen type, so full-screen adapters need no cast.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import io.bidmachine.FullScreenAdRequestParameters;

public interface FullScreenAdRequestParams extends AdRequestParams {
    @Override
    @NonNull
    FullScreenAdRequestParameters getAdRequestParameters();
}
