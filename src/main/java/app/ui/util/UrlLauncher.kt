package app.ui.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import java.net.URLDecoder

object UrlLauncher {
    /**
     * Sets an explicit component on [intent] from the activities that resolve it.
     * Returns true if the intent was updated with a component.
     *
     * Prefers the Google Play Store; falls back to the first matching handler.
     */
    fun Context.preferPlayStore(intent: Intent): Boolean {
        // Flags of 0 skip the MATCH_DEFAULT_ONLY filter, so non-default activities are listed too.
        val ri = packageManager
            .queryIntentActivities(intent,
                                   0)
        ri
            .takeUnless {
                it.isEmpty()
            }
            ?.let { result ->
                var resolved = result
                    .firstOrNull {
                        // com.android.vending is the Play Store package; its activity wins
                        // whenever it is among the handlers.
                        it.activityInfo.packageName == "com.android.vending"
                    }
                    ?.let {
                        ComponentName(it.activityInfo.packageName,
                                      it.activityInfo.name)
                    }

                // Otherwise the first activity is used, in the order PackageManager returned them.
                if (resolved == null && result.isNotEmpty()) resolved =
                    ComponentName(result[0].activityInfo.packageName,
                                  result[0].activityInfo.name)
                if (resolved != null) {
                    intent
                        .setComponent(resolved)
                    return true
                }
            }
        // No usable target resolved
        return false
    }
    
    /**
     * Opens [url] with an `ACTION_VIEW` intent in a new task, preferring the Play Store
     * (via [preferPlayStore]). When nothing resolves the URL as given, its URL-decoded form
     * is used instead.
     *
     * Any failure is swallowed and reported as [OpenResult.NOT_OPENED].
     */
    fun Context.openUrl(url: String?): OpenResult {
        var result: OpenResult = OpenResult.NOT_OPENED
        
        if (!url.isNullOrEmpty()) {
            // Malformed escapes in URLDecoder and failures in startActivity both end here and give
            // NOT_OPENED.
            runCatching {
                val uri = Uri.parse(url)
                var intent = Intent(Intent.ACTION_VIEW,
                                    /* uri = */ uri)
                
                // NEW_TASK is required when starting an activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                
                if (!preferPlayStore(intent)) {
                    val encodedUrl = URLDecoder.decode(url,
                                                       Charsets.UTF_8.name())
                    
                    intent = Intent(Intent.ACTION_VIEW,
                                    /* uri = */ Uri.parse(encodedUrl))
                    
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    
                    // The result is ignored; if nothing handles the intent, startActivity throws
                    // and the result is NOT_OPENED.
                    preferPlayStore(intent)
                }
                
                startActivity(intent)
            }
                .onSuccess {
                    result = OpenResult.OPENED
                }
                .onFailure { throwable ->
                    result = OpenResult.NOT_OPENED
                }
        }
        
        return result
    }
}
