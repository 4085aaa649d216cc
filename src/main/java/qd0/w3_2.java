package qd0;

import org.chromium.net.UrlResponseInfo;

/** The answer of a request step: the url, the status code and its text. */
public final class w3_2 extends UrlResponseInfo {
    public final String url;
    public final int statusCode;
    public final String statusText;

    public w3_2(String url, int statusCode, String statusText) {
        this.url = url;
        this.statusCode = statusCode;
        this.statusText = statusText;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getHttpStatusCode() {
        return statusCode;
    }

    @Override
    public String getHttpStatusText() {
        return statusText;
    }
}
