/*
 * Interface with two methods: one returns JSON for a View, and the other fills a given JSONObject.
 */
package app.util2;

import android.view.View;

import org.json.JSONObject;

public interface ViewTrackingBridge {
    JSONObject getViewJson(View view);

    void fillViewJson(View view, JSONObject json, ViewJsonCallback callback, boolean recursive, boolean topLevel);
}
