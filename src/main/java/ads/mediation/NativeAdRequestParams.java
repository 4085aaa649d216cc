/*
 * Narrows the request parameters to the native type for native adapters.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import nativeads.NativeRequestParameters;

public interface NativeAdRequestParams extends AdRequestParams {
    @Override
    @NonNull
    NativeRequestParameters getAdRequestParameters();
}
