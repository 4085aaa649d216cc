package deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import linking.ConfigKey
import linking.Outcome
import linking.ResultCallback
import linking.UriUtils
import linking.deliverResult
import uriquery.DefaultQueryParams

class PlayStoreHandler : DeeplinkHandler {
    /**
     * runCatching turns any exception raised while inspecting the Uri into false.
     */
    override fun canHandle(uri: Uri): Boolean = runCatching {
        when (uri.scheme) {
            "market" -> uri.host == "details" && "id" in uri.queryParameterNames
            else -> uri.host == "play.google.com" && "id" in uri.queryParameterNames
                    && (uri.path == "/d" || uri.path == "/store/apps/details")
        }
    }.getOrDefault(false)

    override fun open(context: Context, uri: Uri, callback: ResultCallback) {
        // Rebuild the link as an inline-install URL carrying the original query parameters.
        val builder = Uri.Builder().scheme("https").authority("play.google.com").path("/d")
        UriUtils.withQuery(builder, uri, DefaultQueryParams)
        val inlineInstallUri = builder.build()
        val outcome = runCatching {
            Intent(Intent.ACTION_VIEW, inlineInstallUri).run {
                setPackage("com.android.vending")
                putExtra("overlay", true)
                putExtra("callerId", context.packageName)
                // A null from resolveActivity means no Play Store activity can handle the intent;
                // that null, like any thrown exception, becomes Outcome.FAILED.
                if (resolveActivity(context.packageManager) != null) {
                    // An Activity context uses startActivityForResult with request code 0, and
                    // other contexts use plain startActivity.
                    if (context is Activity) {
                        context.startActivityForResult(this, 0)
                    } else {
                        context.startActivity(this)
                    }
                    Outcome(true, ConfigKey.InlineInstall)
                } else {
                    null
                }
            }
        }.getOrNull() ?: Outcome.FAILED
        deliverResult(outcome, callback)
    }
}
