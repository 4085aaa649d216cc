package fb0;

import android.webkit.ValueCallback;

/** Receives the result of CookieManager.removeAllCookies and logs it. */
public final class CookieRemoveCallback implements ValueCallback<Boolean> {
    @Override
    public final void onReceiveValue(Boolean removed) {
        CookieCleaner.log.debug("Remove all cookies result: " + removed);
    }
}
