// Stand-in for the Google Mobile Ads SDK (next-gen, banner API): no network; a load delivers a plain placeholder ad.
package adcore;

import android.os.Bundle;

/** Extra parameters for mediation adapters (none are sent by the placeholder). */
public class MediationParams {
    public final Bundle extras = new Bundle();
}
