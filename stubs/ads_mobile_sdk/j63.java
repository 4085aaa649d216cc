// Stand-in for the Open Measurement part of the Google Mobile Ads SDK (shrunk name): the last view-hierarchy JSON sent.
package ads_mobile_sdk;

import org.json.JSONObject;

import app.util2.JsonStateHolder;

public class j63 implements JsonStateHolder {
    public JSONObject a;
}
