/*
 * Serializes a JSONObject off the main thread and then sends the result to registered WebView
 * sessions. doInBackground returns null when u32.c reports the new JSON against the held state,
 * otherwise it stores the JSON in the state and returns its string form. onPostExecute sends a
 * non-empty string with setNativeViewHierarchy to each registered session whose id is in this
 * task's set and whose publisher accepts the e value.
 */
package app.util2;

import ads_mobile_sdk.j63;
import ads_mobile_sdk.n6_2;
import ads_mobile_sdk.o6_2;
import ads_mobile_sdk.p6_2;
import ads_mobile_sdk.u32;
import ads_mobile_sdk.y22;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class WebViewJsonTask extends ads_mobile_sdk.h_2 {
    public final void onPostExecute(Object obj) {
        // Bridges the untyped callback to the String overload, so a non-String result fails with
        // ClassCastException.
        onPostExecute((String) obj);
    }

    public final void onPostExecute(String str) {
        // A null or empty result, including the null returned when u32.c is true, skips delivery
        // but still reaches super.onPostExecute.
        if (!TextUtils.isEmpty(str)) {
            o6_2 registry = o6_2.c;
            // With no registry in o6_2.c, nothing is sent.
            if (registry != null) {
                Iterator it = Collections.unmodifiableCollection(registry.a).iterator();
                while (it.hasNext()) {
                    n6_2 session = (n6_2) it.next();
                    // Only sessions whose g value is in the id set passed to the constructor are
                    // updated.
                    if (this.c.contains(session.g)) {
                        p6_2 publisher = session.d;
                        // Sends only when e is at least the publisher's d value; it then sets c to
                        // 2 before calling y22.a.a with that publisher's WebView and its a value.
                        if (e >= publisher.d) {
                            publisher.c = 2;
                            y22.a.a((WebView) publisher.b.get(), "setNativeViewHierarchy", str, publisher.a);
                        }
                    }
                }
            }
        }
        super.onPostExecute(str);
    }

    public WebViewJsonTask(j63 state, HashSet ids, JSONObject json, long timestamp) {
        super(state, ids, json, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        if (u32.c(this.d, ((j63) b).a)) {
            return null;
        }
        JsonStateHolder holder = b;
        JSONObject json = this.d;
        ((j63) holder).a = json;
        return json.toString();
    }
}
