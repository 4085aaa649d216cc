/*
 * Graph callback that copies token fields from the response JSON into the tokens object; without
 * JSON nothing changes.
 */
package facebook.callback;

import com.facebook.GraphRequest;

import org.json.JSONObject;

public final class TokenRefreshCallback implements GraphRequest.b_2 {
    public final com.facebook.b_2.d_2 tokens;

    public TokenRefreshCallback(com.facebook.b_2.d_2 tokens) {
        this.tokens = tokens;
    }

    @Override // com.facebook.GraphRequest.b_2
    public final void b(com.facebook.g_2 graphResponse) {
        JSONObject json = graphResponse.d;
        if (json == null) {
            return;
        }

        // Missing fields get the opt defaults (an empty access token, 0 for the numbers, null
        // graph domain), so {"expires_in":3600} sets c to 3600 and the rest to those defaults.
        tokens.a = json.optString("access_token");
        tokens.b = json.optInt("expires_at");
        tokens.c = json.optInt("expires_in");
        tokens.d = json.optLong("data_access_expiration_time");
        tokens.e = json.optString("graph_domain", null);
    }
}
