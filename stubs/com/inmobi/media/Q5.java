// Stand-in for an InMobi SDK internal (shrunk name, not served): an ad response holder; a(holder, json) keeps the JSON as its response and returns it.
package com.inmobi.media;

import org.json.JSONObject;

public final class Q5 {
    public JSONObject response;

    public static Object a(Q5 holder, JSONObject json) {
        holder.response = json;
        return json;
    }
}
