/*
 * Parses VAST XML from a string or stream into a VastDocument. It also chooses a player adapter,
 * computes a short SHA-1-derived byte array and supplies a ResultProvider value. parseVastString
 * encodes the text, delegates to parseVastStream, logs any failure under VastXmlParser and closes
 * the stream in every case. parseVastStream drives an XmlPullParser until it reaches a VAST start
 * tag, then hands the positioned parser to VastDocument.
 */
package app.util2

import android.content.Context
import android.text.TextUtils
import android.util.Xml
import app.icons.AdaptiveRenderer
import app.player.Media3PlayerAdapter
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.measurement.internal.zzfy
import logging.Logger
import mediaplayer.MediaPlayerAdapter
import playback.PlayerAdapter
import provider.ResultProvider
import vast.TagUtils
import vast.VastDocument
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import org.xmlpull.v1.XmlPullParser

object VastParser : ResultProvider {
    /**
     * Only the exact, case-sensitive string exo selects Media3PlayerAdapter, and null or any other
     * value gets MediaPlayerAdapter.
     */
    @Suppress("unused")
    fun createPlayer(context: Context, playerType: String?): PlayerAdapter = if (playerType == "exo") {
        AdaptiveRenderer.log("PlayerFactory", "Create player (ExoPlayerImpl)", false)
        Media3PlayerAdapter(context)
    } else {
        AdaptiveRenderer.log("PlayerFactory", "Create player (MediaPlayerImpl)", false)
        MediaPlayerAdapter(context)
    }

    @Suppress("unused")
    fun computeTruncatedSha1(key: ByteArray, message: ByteArray): ByteArray? {
        val digest = MessageDigest.getInstance("SHA-1")
        // The digest covers a fixed four-byte prefix, then key, then message. The result is a zero
        // byte followed by the first four hash bytes, five bytes in all.
        digest.update(byteArrayOf(0, 0, 0, 16))
        digest.update(key)
        digest.update(message)
        val hash = digest.digest()
        if (hash.size < 4) return null
        return byteArrayOf(0, hash[0], hash[1], hash[2], hash[3])
    }

    @Suppress("unused")
    fun parseVastStream(stream: InputStream?): VastDocument? {
        if (stream == null) throw Exception()
        val parser = Xml.newPullParser()
        // With namespace processing off, parser.name returns each tag as written, prefix included.
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
        parser.setInput(stream, null)
        var next = parser.next()
        // In XmlPullParser, 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG, so an input that
        // ends at once throws here.
        if (next == 1) throw Exception()
        // Scan sibling start tags until the VAST root element is found.
        while (next != 3 && next != 1) {
            // Text and other non-start events are skipped. Start tags at any depth are checked
            // until the first end tag, so <Wrapper><VAST> returns at VAST, while <Wrapper/><VAST/>
            // stops at Wrapper's end tag and returns null.
            if (parser.eventType != 2) {
                next = parser.next()
                continue
            }
            if (TagUtils.matches(parser.name, "VAST")) return VastDocument(parser)
            next = parser.next()
        }
        return null
    }

    @Suppress("unused")
    fun parseVastString(xml: String?): VastDocument? {
        // Null or empty text throws a bare Exception before any stream is opened.
        if (xml == null || TextUtils.isEmpty(xml)) throw Exception()
        var inputStream: InputStream? = null
        return try {
            try {
                inputStream = ByteArrayInputStream(xml.toByteArray(Charset.defaultCharset()))
            } catch (e: Exception) {
                Logger.instance.logError("VastXmlParser", e)
                throw Exception()
            }
            try {
                val parseVastStream = parseVastStream(inputStream)
                parseVastStream
            } catch (e2: Exception) {
                // The original exception is only logged, and the caller receives a new Exception
                // that does not carry it.
                Logger.instance.logError("VastXmlParser", e2)
                throw Exception()
            }
        } finally {
            // The stream is closed even when parsing throws, and a failure while closing is logged
            // rather than thrown.
            if (inputStream != null) {
                closeQuietly(inputStream)
            }
        }
    }

    private fun closeQuietly(stream: InputStream) {
        try {
            stream.close()
        } catch (e: Exception) {
            Logger.instance.logError("VastXmlParser", e)
        }
    }

    override fun getResult(): Any {
        zzfy.a
        // The result is the value of zzpc.zzam() converted with toInt().
        return zzpc.zzam().toInt()
    }
}
