/*
 * Logs a debug message under LogCategory.APP_EVENTS, tagged with AppIndexSender's tag, once the
 * app index request completes; the response itself is not read.
 */
package app.analytics;

import com.facebook.GraphRequest;
import com.facebook.internal.w_2;

import logging.LogCategory;

public final class AppIndexCallback implements GraphRequest.b_2 {
    @Override
    public final void b(com.facebook.g_2 response) {
        String tag = AppIndexSender.getTag();
        w_2.c.a(LogCategory.APP_EVENTS, tag, "App index sent to FB!");
    }
}
