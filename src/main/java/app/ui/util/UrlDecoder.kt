package app.ui.util

import org.json.JSONArray
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder

/**
 * Conversions between JSON values and plain Kotlin values, and URL decoding helpers.
 */
object UrlDecoder {
    const val NONE: Int = 0

    private val lowerHexDigits: CharArray = "0123456789abcdef".toCharArray()

    private val upperHexDigits: CharArray = "0123456789ABCDEF".toCharArray()

    /**
     * Turns JSON objects into maps and JSON arrays into lists, recursively, dropping null
     * elements. [JSONObject.NULL] becomes null; any other value is returned whole.
     */
    fun fromJson(value: Any?): Any? = when {
        // JSONObject.NULL is the org.json marker for a JSON null; it is turned into Kotlin null so
        // callers never see the marker.
        value == null || value == JSONObject.NULL -> null

        value is JSONObject -> value.jsonObjectToMap()

        // mapNotNull drops elements that convert to null, so [1, null, 2] becomes [1, 2] and later
        // indexes shift down.
        value is JSONArray -> (0 until value.length()).mapNotNull { index ->
            fromJson(value.opt(index))
        }

        else -> value
    }

    /**
     * Turns lists into JSON arrays (dropping null elements) and maps into JSON objects,
     * recursively. Any other value is returned whole.
     */
    fun toJson(value: Any?): Any? = when (value) {
        null -> null
        is List<*> -> JSONArray().also { array ->
            value.forEach { element ->
                toJson(element)?.let { array.put(it) }
            }
        }

        is Map<*, *> -> value.mapToJsonObject()

        else -> value
    }

    /**
     * Returns [url] unchanged when it parses as a [URL], otherwise its UTF-8 percent-decoded
     * form, or the original text when decoding fails. Null or empty input gives null.
     */
    fun decodeIfNotUrl(url: String?): String? {
        if (url.isNullOrEmpty())
            return null

        val isUrl: Boolean = url.isNotEmpty() &&
                runCatching {
                    // Any string the URL constructor accepts, such as one with an http or https
                    // scheme, is returned as is.
                    URL(url)
                }.isSuccess

        return when {
            isUrl -> url

            else -> try {
                URLDecoder.decode(url, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                url
            } catch (e: IllegalArgumentException) {
                // URLDecoder throws this on a malformed escape such as a trailing '%'; the raw
                // text is kept then.
                url
            }
        }
    }

    /**
     * The consumer runs only for a non-null receiver; null is ignored.
     */
    fun <T> T?.ifPresent(consumer: ValueConsumer<T>) {
        if (this != null)
            consumer.execute(this)
    }
}
