package app.icons;

import android.window.OnBackInvokedCallback;

/**
 * A system back callback (API 33+) that screens register on their OnBackInvokedDispatcher.
 */
public interface BackPressCallback extends OnBackInvokedCallback {
}
