/*
 * Static helpers for the ad pipeline: turning JSON into reward, ad-content and video-config
 * objects, rewriting tracking URLs with analytics IDs, escaping bytes for display, and finding the
 * ZIP end-of-central-directory record in a file. Every member sits in the companion, so callers
 * use it without an instance and share one set of parser objects. The JSON helpers read fields and
 * pass them to constructors without keeping state between calls. The ZIP search reads only a
 * window at the end of the file and hands back a little-endian view plus the record's absolute
 * offset.
 */
package app.util2

import ads_mobile_sdk.ax_2
import ads_mobile_sdk.c41
import ads_mobile_sdk.dj0
import ads_mobile_sdk.ed3
import ads_mobile_sdk.es2
import ads_mobile_sdk.ex2
import ads_mobile_sdk.hq0
import ads_mobile_sdk.ii1
import ads_mobile_sdk.j41
import ads_mobile_sdk.mm0
import ads_mobile_sdk.mt0
import ads_mobile_sdk.q73
import ads_mobile_sdk.s82
import ads_mobile_sdk.ww_2

import android.net.Uri
import android.util.Pair

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.io.RandomAccessFile
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

import kotlin.jvm.internal.Intrinsics
import kotlin.math.min

internal abstract class AdUtils {
    companion object {
        /**
         * Created once with the companion and shared by every caller, so these instances must not
         * hold per-request state.
         */
        val pathParser = PathParser()

        val uriBuilder = UriBuilder()

        val rewardParser = RewardParser()

        val interactionParser = InteractionParser(1)

        val videoConfigParser = VideoConfigParser(1)

        val ruleParser: ObjectFactory = ObjectFactory()

        /**
         * Fails with Kotlin's null-parameter exception, reported under the given name, when value
         * is null; otherwise the result is built only from component and flag.
         */
        fun createComponent(value: AdComponent?, name: String, component: AdComponent, flag: Boolean): c41 {
            Intrinsics.checkNotNullParameter(value, name)
            return c41(component, flag)
        }

        /**
         * The holder is updated before builder.b() runs, so the build sees the new value.
         */
        fun updateAndBuild(value: ww_2, holder: ValueHolder, next: ww_2, builder: ax_2): dj0 {
            holder.update(next)
            return builder.b()
        }

        /**
         * Returns null unless the input is a non-empty array whose first element is an object; any
         * later elements are ignored.
         */
        fun parseReward(element: JsonElement?): es2? {
            if (element is JsonArray) {
                val items = element.asJsonArray
                if (!items.isEmpty()) {
                    val item = items.get(0)
                    if (item is JsonObject) {
                        val jData = item.asJsonObject
                        return es2(
                            ii1.a(jData, "rb_type", ""),
                            ii1.a(jData, "rb_amount", 1)
                        )
                    }
                }
            }
            return null
        }

        /**
         * Reads the ad_mid of ads[0] in ad_json, and separately checks whether slots[0].ads[0] in
         * ad_json has a non-blank ad_mid.
         */
        fun parseAd(s: JsonObject, source: k00.t0_2): j41 {
            var adMid: String? = null
            val adHtml = s.get("ad_html")?.asString
            val baseUrl = s.get("ad_base_url")?.asString
            val adJson = s.get("ad_json")?.asJsonObject
            val ads = ii1.e(s.get("ad_json")?.asJsonObject, "ads")
            if (ads != null) {
                val firstAd = ii1.a(ads, 0)
                if (firstAd != null) {
                    adMid = ii1.a(firstAd, "ad_mid", "")
                }
            }
            // Any missing step in the slots chain yields null, and null compared with false is
            // false, so a missing ad_json or slot gives false rather than an error.
            val slotsSource = s.get("ad_json")
            val hasSlotAdMid = slotsSource != null && ii1.e(slotsSource.asJsonObject, "slots")
                ?.let { ii1.a(it, 0) }
                ?.let { ii1.e(it, "ads") }
                ?.let { ii1.a(it, 0) }
                ?.let { ii1.a(it, "ad_mid", "") }
                ?.isBlank() == false
            return j41(adHtml, source, baseUrl, adJson, adMid, hasSlotAdMid)
        }

        fun parseVideoConfig(e: JsonObject): q73 {
            // The enum is matched on the upper-cased text using Locale.ROOT, so lower-case JSON
            // values still match whatever the device locale is.
            val autoPlay: ex2? = if (e.has("video_auto_play_start_time")) {
                val value = e.get("video_auto_play_start_time").asString
                try {
                    ex2.a(value.uppercase(Locale.ROOT))
                } catch (cause: IllegalArgumentException) {
                    throw Exception("Invalid for value enum ${AdUtils::class.java.name}: $value", cause)
                }
            } else null

            val urlMapping = ii1.f(e, "url_mapping")
            val clickUrl = if (urlMapping != null) ii1.h(urlMapping, "click_url") else null

            // Without url_mapping, clickUrl is null and this list stays empty but is still passed
            // on.
            val interactionTypes = ArrayList<String>()
            if (urlMapping != null) {
                ii1.e(urlMapping, "interaction_types")?.forEach { item ->
                    item.asString?.let { interactionTypes.add(it) }
                }
            }

            return q73(
                ii1.a(e, "required_screen_hold_sec", 0),
                autoPlay,
                clickUrl,
                interactionTypes
            )
        }

        /**
         * Only e goes into the result; t is not read.
         */
        fun wrapError(t: Exception, e: Exception): s82 {
            val builder = ed3.a()
            builder.a(e)
            return builder.e()
        }

        /**
         * Searches backwards for the ZIP EOCD record, whose fixed part is 22 bytes followed by a
         * comment of up to 65535 bytes. Example: a 100-byte file with maxCommentSize 65535 reads
         * all 100 bytes from offset 0 and first tests offset 78 as a record with an empty comment.
         */
        fun findEndOfCentralDirectory(
            randomAccessFile: RandomAccessFile,
            maxCommentSize: Int
        ): Pair<ByteBuffer, Long>? {
            if (maxCommentSize < 0 || maxCommentSize > 65535) {
                throw IllegalArgumentException("maxCommentSize: $maxCommentSize")
            }
            val fileSize = randomAccessFile.length()
            // Files shorter than one minimal record go straight to null.
            if (fileSize >= 22L) {
                // Read the minimum EOCD record size plus room for the comment from the end of the file.
                val buffer = ByteBuffer.allocate(min(maxCommentSize.toLong(), fileSize - 22L).toInt() + 22)
                val order = ByteOrder.LITTLE_ENDIAN
                buffer.order(order)
                // Absolute file position of buffer index 0, used at the end to turn a buffer index
                // into a file offset.
                val bufferOffset = fileSize - buffer.capacity()
                randomAccessFile.seek(bufferOffset)
                randomAccessFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())
                if (buffer.order() != order) {
                    throw IllegalArgumentException("ByteBuffer byte order must be little endian")
                }
                val bufferCap = buffer.capacity()
                var eocdOffset = -1
                if (bufferCap >= 22) {
                    val startEnd = bufferCap - 22
                    // Max comment length in the EOCD header is 2 bytes.
                    val startCmt = min(startEnd, 65535)
                    // Scanning from the shortest comment outward means the record nearest the end
                    // wins. A match needs both the signature and a stored length equal to the
                    // bytes that actually follow, which rejects signature bytes inside a comment.
                    for (commentLen in 0..startCmt) {
                        val candidate = startEnd - commentLen
                        // Check if we found an EOCD header whose comment length matches; the
                        // comment length is an unsigned 16 bit value, hence the mask.
                        if (buffer.getInt(candidate) == 0x06054b50 &&
                            (buffer.getShort(candidate + 20).toInt() and 0xFFFF) == commentLen
                        ) {
                            eocdOffset = candidate
                            break
                        }
                    }
                }
                if (eocdOffset != -1) {
                    (buffer as Buffer).position(eocdOffset)
                    val eocd = buffer.slice()
                    eocd.order(ByteOrder.LITTLE_ENDIAN)
                    return Pair.create(eocd, bufferOffset + eocdOffset)
                }
            }
            return null
        }

        // Escapes bytes as a quoted-string literal, with octal escapes for non-printable bytes.
        fun escapeBytes(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size)
            for (i in bytes.indices) {
                // Bytes are signed, so values 128 to 255 arrive as negatives, fail the printable
                // test and take the octal branch.
                val value = bytes[i].toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toChar())
                        } else {
                            // Three octal digits from bits 7-6, 5-3 and 2-0 of the low byte. For
                            // example, byte 0xFF (-1) becomes \377 and byte 0 becomes \000.
                            builder.append('\\')
                            builder.append(((value ushr 6 and 3) + 48).toChar())
                            builder.append(((value ushr 3 and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * The placeholder is replaced with firebaseAnalyticsIds.c before parsing, so the
         * substituted text becomes part of the parsed URI. A config without its own value falls
         * back to the URL-encoded default placeholder.
         */
        fun URL.appendAnalyticsIds(firebaseAnalyticsIds: mm0, config: hq0?): URL {
            val substitutedUrl: String =
                this.toString().replace(
                    config?.L() ?: "%5Bgw_fbsaeid%5D",
                    firebaseAnalyticsIds.c,
                    false
                )
            val uriBuilder: Uri.Builder = Uri.parse(substitutedUrl).buildUpon()

            // These two parameters are appended unconditionally, so a URL that already carries
            // them ends up with duplicates.
            uriBuilder.appendQueryParameter("gmp_app_id", firebaseAnalyticsIds.a)
            uriBuilder.appendQueryParameter("fbs_aiid", firebaseAnalyticsIds.b_4)
            // fbs_aeid is added only when no value exists yet, so an existing parameter wins over
            // the analytics ID.
            if (uriBuilder.build().getQueryParameter("fbs_aeid") == null) {
                uriBuilder.appendQueryParameter("fbs_aeid", firebaseAnalyticsIds.c)
            }
            return URL(uriBuilder.build().toString())
        }

        fun logInfo(message: String) {
            // Each message gets the fixed "4: " prefix before it is passed to mt0.b.
            mt0.b("4: $message")
        }
    }
}
