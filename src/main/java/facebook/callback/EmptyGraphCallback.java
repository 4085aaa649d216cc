/*
 * Graph request callback whose b method ignores every response.
 */
package facebook.callback;

import com.facebook.GraphRequest;

public final class EmptyGraphCallback implements GraphRequest.b_2 {
    @Override // com.facebook.GraphRequest.b_2
    public final void b(com.facebook.g_2 graphResponse) {
    }
}
