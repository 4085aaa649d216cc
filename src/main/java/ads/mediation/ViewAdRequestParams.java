/*
 * Narrows the request parameters to the view type for view adapters.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import requests.ViewRequestParameters;

public interface ViewAdRequestParams extends AdRequestParams {
    @Override
    @NonNull
    ViewRequestParameters getAdRequestParameters();
}
