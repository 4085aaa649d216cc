// Stand-in for Firebase Remote Config's internal config container (the set of values of one cache): holds the values as JSON, built through a_2.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    /** The config values, parameter name to value. */
    public final JSONObject b;

    private b_2(JSONObject configs) {
        this.b = configs;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static final class a_2 {
        public JSONObject a = new JSONObject();

        public b_2 a() throws JSONException {
            return new b_2(new JSONObject(a.toString()));
        }
    }
}
