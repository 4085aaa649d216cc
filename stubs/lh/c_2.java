// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package lh;

import android.os.Bundle;

/** Initialization configuration: application id, request configuration, extras, adapter settings. */
public class c_2 {
    public final String applicationId;
    public final jh.b0_2 requestConfiguration;
    public final Bundle extras;
    public final a_2 adapterSettings;

    public c_2(String applicationId, jh.b0_2 requestConfiguration, Bundle extras, a_2 adapterSettings) {
        this.applicationId = applicationId;
        this.requestConfiguration = requestConfiguration;
        this.extras = extras;
        this.adapterSettings = adapterSettings;
    }
}
