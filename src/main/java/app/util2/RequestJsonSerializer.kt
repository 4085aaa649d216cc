/*
 * Turns an HTTP request into a JSON object holding a firstline with uri and verb, a headers array
 * of name/value objects, and a Base64 body. Headers and body are added only when present, so
 * consumers must treat both keys as optional.
 */
package app.util2

import ads_mobile_sdk.e01
import android.util.Base64
import com.google.android.gms.internal.measurement.zzpc
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal object RequestJsonSerializer : dh.x_2 {

    fun buildRequestJson(httpRequest: e01): JsonObject {
        val request = JsonObject().apply {
            val firstLine = JsonObject().apply {
                addProperty("uri", httpRequest.a.toString())
                addProperty("verb", httpRequest.b)
            }
            add("firstline", firstLine)

            // A null or empty header map leaves out the headers key entirely rather than writing
            // an empty array.
            httpRequest.c?.takeIf { it.isNotEmpty() }?.let { headers ->
                val headerList = JsonArray().apply {
                    headers.forEach { (name, value) ->
                        add(JsonObject().apply {
                            addProperty("name", name)
                            addProperty("value", value)
                        })
                    }
                }
                add("headers", headerList)
            }

            httpRequest.d?.let {
                // With Base64.DEFAULT, long bodies come out wrapped with line breaks, which the
                // JSON string keeps.
                addProperty(
                    "body",
                    Base64.encodeToString(it, Base64.DEFAULT)
                )
            }
        }
        return request
    }

    override fun zza(): Any {
        return zzpc.zzai().toInt()
    }
}
