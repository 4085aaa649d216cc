/*
 * Handles a Graph request result for a FacebookLogin. Only when response.c is null and response.d
 * is a JSON object whose "success" is true does it call FacebookHelper.onRequestSuccess with the
 * owner's account. Any other response does nothing.
 */
package app.social.facebook;

import com.facebook.GraphRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookRequestCallback implements GraphRequest.b_2 {
    public final FacebookLogin owner;

    public FacebookRequestCallback(FacebookLogin login) {
        this.owner = login;
    }

    @Override
    public final void b(com.facebook.g_2 response) {
        FacebookLogin login = this.owner;
        try {
            if (response.c == null) {
                JSONObject json = response.d;
                if (json != null && json.getBoolean("success")) {
                    FacebookHelper.onRequestSuccess(login.account);
                }
            }
        } catch (JSONException e) {
            // A response without a readable "success" flag is ignored
        }
    }
}
