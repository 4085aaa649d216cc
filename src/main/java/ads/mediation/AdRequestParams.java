/*
 * General parameters that also supply the request parameters an adapter loads with.
 */
package ads.mediation;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.GeneralParams;

import org.jetbrains.annotations.NotNull;

public interface AdRequestParams extends GeneralParams {
    @NotNull
    AdRequestParameters getAdRequestParameters();
}
