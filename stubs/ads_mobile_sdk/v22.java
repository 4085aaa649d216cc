// Stand-in for the Open Measurement part of the Google Mobile Ads SDK (shrunk name): a background task over the shared JSON state.
package ads_mobile_sdk;

import android.os.AsyncTask;

import app.util2.JsonStateHolder;

public abstract class v22 extends AsyncTask {
    public final JsonStateHolder b;

    public v22(JsonStateHolder state) {
        this.b = state;
    }
}
