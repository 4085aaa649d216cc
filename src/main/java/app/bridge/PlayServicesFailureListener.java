/*
 * Forwards every Play services connection failure, with its ConnectionResult, to mb_2.a and keeps
 * no state.
 */
package app.bridge;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.mb_2;

public final class PlayServicesFailureListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        mb_2.a(connectionResult);
    }
}
