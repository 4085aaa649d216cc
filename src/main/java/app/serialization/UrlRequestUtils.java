/*
 * Sets the priority on a platform UrlRequest builder, passing the value through unchanged.
 */
package app.serialization;

import android.net.http.UrlRequest;

public final class UrlRequestUtils {
   public static void setRequestPriority(UrlRequest.Builder builder, int priority) {
      builder.setPriority(priority);
   }
}
