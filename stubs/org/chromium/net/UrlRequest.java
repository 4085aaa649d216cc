// Stand-in for Cronet's UrlRequest (org.chromium.net:cronet-api, not served here): only the callback members that the app's merged runnables call.
package org.chromium.net;

public abstract class UrlRequest {

    public abstract static class Callback {
        public abstract void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) throws Exception;

        public abstract void onSucceeded(UrlRequest request, UrlResponseInfo info);

        public void onCanceled(UrlRequest request, UrlResponseInfo info) {
        }
    }
}
