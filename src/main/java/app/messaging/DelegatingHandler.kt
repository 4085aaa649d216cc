/*
 * Wraps one untyped target whose required type depends on the method called: a CctTransportBackend
 * for sendRequest, a DemoLicenseUpgradeActivity for onUpgradeClick, a String-returning lambda for
 * get. sendRequest encodes the payload as gzip-compressed JSON, POSTs it, and turns the HTTP
 * outcome into a BackendResponse holding a status code, an optional redirect URL and a wait time
 * parsed from the body. A target of the wrong type makes the cast throw ClassCastException.
 */
package app.messaging

import android.util.Log
import android.view.View
import app.core.ThLogger
import callback.Callback
import com.welvelix.common.ui.view.TitleBar
import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity
import datatransport.CctTransportBackend
import encoding.EncodingException
import jsonencoding.JsonEncoderContext
import logmodel.JsonParser
import transportlogging.TransportLogger
import upgrade.LicenseController
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class DelegatingHandler(val target: Any?) : Callback, TitleBar.OnUpgradeClickListener {

    // Posts the gzip-compressed JSON payload; connection failures map to 500, encoding failures to 400.
    @Throws(IOException::class)
    fun sendRequest(request: CctTransportBackend.BackendRequest): CctTransportBackend.BackendResponse {
        val backend = target as CctTransportBackend
        val url = request.url
        val tag = TransportLogger.getTag("CctTransportBackend")
        // Priority 4 is Log.INFO, so the URL is logged only when INFO is enabled for the transport
        // tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds; the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the status check below and are
        // returned with their Location as a URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            connection.outputStream.use { os ->
                GZIPOutputStream(os).use { stream ->
                    val encoder = backend.encoder
                    val payload = request.payload
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config
                    val context = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    context.add(payload)
                    context.close()
                    // The BufferedWriter sits above the GZIP stream, so it must be flushed before
                    // the use block closes that stream, or buffered JSON would never reach the
                    // connection.
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so they must
            // be caught before the IOException clause to be reported as 500 rather than 400.
            TransportLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.BackendResponse(400, null, 0L)
        }
        // This runs only after the body was fully sent; an IOException thrown here is not caught
        // and reaches the caller, as @Throws declares.
        val responseCode = connection.responseCode
        val statusTag = TransportLogger.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLogger.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLogger.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        return when {
            responseCode == 302 || responseCode == 301 || responseCode == 307 -> {
                val location = connection.getHeaderField("Location")
                CctTransportBackend.BackendResponse(responseCode, URL(location), 0L)
            }
            // Any other non-200 status, such as 404, returns that code with no URL and a wait of
            // 0.
            responseCode != 200 -> CctTransportBackend.BackendResponse(responseCode, null, 0L)
            else -> {
                connection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                    stream.use {
                        val waitMillis = JsonParser.parse(BufferedReader(InputStreamReader(stream))).waitMillis
                        CctTransportBackend.BackendResponse(responseCode, null, waitMillis)
                    }
                }
            }
        }
    }

    override fun onUpgradeClick(view: View?) {
        // Requires target to be the demo upgrade activity whose presenter is a LicenseController;
        // the refresh call is the click's only effect.
        val activity: DemoLicenseUpgradeActivity = this.target as DemoLicenseUpgradeActivity
        val logger: ThLogger = DemoLicenseUpgradeActivity.LOG
        (activity.presenterHolder.getPresenter() as LicenseController).refresh(true)
    }

    override fun get(): Any? {
        // Each call invokes the lambda anew; a non-String result throws ClassCastException.
        return (target as Function0<*>).invoke() as String
    }
}
