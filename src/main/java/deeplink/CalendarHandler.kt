/*
 * Handles calendar-scheme links by parsing the eventJson query parameter into an event and opening
 * the system calendar insert screen, prefilled with the event's fields. A parse failure or a null
 * event reports FAILED through the callback. Otherwise a chooser is started from the application
 * context, and SUCCESS or FAILED is delivered depending on whether that launch throws.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import app.icons.AdPresenter
import app.icons.AdaptiveRenderer
import injection.MraidHolder
import linking.Outcome
import linking.ResultCallback
import linking.deliverResult
import logging.DebugLog
import ad.mraid.Logger

class CalendarHandler(
        parser: MraidHolder, presenter: AdPresenter.MainThreadExec) : DeeplinkHandler {
    val mraid = parser
    override fun canHandle(uri: Uri): Boolean = uri.scheme.contentEquals("calendar")

    override fun open(context: Context, uri: Uri, callback: ResultCallback) {
        // Any exception from decoding or parsing is logged and turned into a null event, which
        // takes the failure path below.
        val event = try {
            mraid.parser.parse(Uri.decode(uri.getQueryParameter("eventJson")))
        } catch (e: Exception) {
            Logger.error("MraidNativeFeatureUrlParser", e)
            null
        }
        val failure = Outcome.FAILED
        if (event == null) {
            DebugLog.log(4, "MraidCalendarDeeplinkProcessor",
                    "processUrl (mraidCalendarEvent is null)")
            deliverResult(failure, callback)
            return
        }
        val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, event.title)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.start.time)
        // Title and begin time are always set; each optional field is added only when the event
        // carries it.
        event.end?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time) }
        event.description?.let { intent.putExtra(CalendarContract.Events.DESCRIPTION, it) }
        event.location?.let { intent.putExtra(CalendarContract.Events.EVENT_LOCATION, it) }
        // Maps the status text to the calendar status value: "confirmed" becomes 1, "cancelled"
        // becomes 2, and any other string becomes 0.
        event.status?.let {
            intent.putExtra(CalendarContract.Events.STATUS,
                    when {
                        it.equals("confirmed") -> 1
                        it.equals("cancelled") -> 2
                        else -> 0
                    })
        }
        // Transparency maps inversely to availability: "transparent" becomes 1, "opaque" becomes
        // 0, and anything else becomes 2.
        event.transparency?.let {
            intent.putExtra(CalendarContract.Events.AVAILABILITY,
                    when {
                        it.equals("transparent") -> 1
                        it.equals("opaque") -> 0
                        else -> 2
                    })
        }
        event.rrule?.let { intent.putExtra(CalendarContract.Events.RRULE, it) }
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        val chooser = Intent.createChooser(intent, "").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.applicationContext.startActivity(chooser)
            deliverResult(Outcome.SUCCESS, callback)
        } catch (e: Exception) {
            AdaptiveRenderer.logError(e)
            deliverResult(failure, callback)
        }
    }
}
