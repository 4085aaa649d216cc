/*
 * Converts an HTTP request into a JsonObject with a firstline object holding uri and verb, an
 * optional headers array of name/value objects, and an optional Base64 body.
 */
package app.util2

import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject

object HttpRequestJsonMapper {
  @JvmStatic
  fun toJsonObject(request: p10.z_2): JsonObject {
    val json = JsonObject()
    val firstlineObject = JsonObject()
    firstlineObject.addProperty("uri", request.a.h)
    firstlineObject.addProperty("verb", request.b_4)
    json.add("firstline", firstlineObject)
    val headers = request.c
    // With no headers, the headers key is left out entirely rather than written as an empty array.
    if (headers.size() > 0) {
      val headersArray = JsonArray()
      for (p in headers) {
        val headerObject = JsonObject()
        headerObject.addProperty("name", p.first)
        headerObject.addProperty("value", p.second)
        headersArray.add(headerObject)
      }
      json.add("headers", headersArray)
    }
    val body = request.d
    if (body !== null) {
      val encodedBody =
        Base64.encodeToString(body.toString().toByteArray(h00.a_2.b), Base64.DEFAULT)
      json.addProperty("body", encodedBody)
    }
    return json
  }
}
