// Stand-in for Cronet's UrlResponseInfo (org.chromium.net:cronet-api, not served here): the answer a Cronet request reports to its callback.
package org.chromium.net;

public abstract class UrlResponseInfo {
    public abstract String getUrl();

    public abstract int getHttpStatusCode();

    public abstract String getHttpStatusText();
}
