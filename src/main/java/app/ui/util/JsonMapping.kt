package app.ui.util

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/** The object's entries as a map, each value converted by [UrlDecoder.fromJson]. */
fun JSONObject.jsonObjectToMap(): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    val names = keys()
    while (names.hasNext()) {
        val name = names.next()
        map[name] = UrlDecoder.fromJson(opt(name))
    }
    return map
}

/** A JSON object of the map's entries (keys as text), each value converted by [UrlDecoder.toJson]; null values are left out. */
fun Map<*, *>.mapToJsonObject(): JSONObject {
    val json = JSONObject()
    for ((key, value) in this) {
        val converted = UrlDecoder.toJson(value) ?: continue
        json.put(key.toString(), converted)
    }
    return json
}

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs [runnable] later on the main thread (after the current message is handled). */
fun runDeferred(runnable: SafeRunnable) {
    mainHandler.post(runnable)
}
