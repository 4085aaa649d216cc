package deeplink

import android.content.Context
import android.net.Uri
import linking.ResultCallback

/** Opens one kind of link that an ad creative asks for (a store page, a calendar event...). */
interface DeeplinkHandler {
    /** Whether this handler knows how to open [uri]. */
    fun canHandle(uri: Uri): Boolean

    /** Opens [uri] and reports the [linking.Outcome] to [callback]. */
    fun open(context: Context, uri: Uri, callback: ResultCallback)
}
