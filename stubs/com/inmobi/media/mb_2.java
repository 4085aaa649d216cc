// Stand-in for an InMobi SDK internal Play services client (shrunk name): a failed connection is only logged.
package com.inmobi.media;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class mb_2 {
    private mb_2() {
    }

    public static void a(ConnectionResult connectionResult) {
        Log.d("InMobi", "Play services connection failed: " + connectionResult);
    }
}
