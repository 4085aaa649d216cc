// Stand-in for the Open Measurement part of the Google Mobile Ads SDK (shrunk name): a view-hierarchy task for some ad sessions, with the JSON and its time.
package ads_mobile_sdk;

import org.json.JSONObject;

import java.util.HashSet;

import app.util2.JsonStateHolder;

public abstract class h_2 extends v22 {
    public final HashSet c;
    public final JSONObject d;
    public final long e;

    public h_2(JsonStateHolder state, HashSet sessionIds, JSONObject json, long timestamp) {
        super(state);
        this.c = sessionIds;
        this.d = json;
        this.e = timestamp;
    }
}
