package app.ui.util

import android.graphics.Color
import android.os.Build
import com.google.crypto.tink.shaded.protobuf.k1_2
import dh.MathUtils.alphaPercent
import dh.MathUtils.toChannel

object ColorUtils {
    /**
     * Returns the blue component of this color, scaled from 255 to 100 by [toPercent].
     */
    fun Int.blueFraction(): Float = toPercent(
        value = Color.blue(this),
        scale = 255f,
        100f
    )

    /**
     * Returns the green component of this color, scaled from 255 to 100 by [toPercent].
     */
    fun Int.greenFraction(): Float = toPercent(
        value = Color.green(this),
        scale = 255f,
        100f
    )

    /**
     * Blends [start] towards [end] by [t], channel by channel.
     * When [hasAlpha] is true, the alpha channel is blended as well.
     */
    fun blend(
        hasAlpha: Boolean,
        start: Int,
        t: Float,
        end: Int
    ): Int = toColorInt(
        red = k1_2.b(
            start.redFraction(),
            end.redFraction(),
            t
        ),
        green = k1_2.b(
            start.greenFraction(),
            end.greenFraction(),
            t
        ),
        blue = k1_2.b(
            start.blueFraction(),
            end.blueFraction(),
            t
        ),
        alpha = if (hasAlpha) {
            // Alpha is passed only when hasAlpha is true; otherwise toColorInt gets null and the
            // result is fully opaque.
            k1_2.b(
                start.alphaPercent(),
                end.alphaPercent(),
                t
            )
        } else null
    )

    /**
     * Parses this string via [Color.parseColor], returning null when it is null, empty or
     * not a valid color.
     */
    fun String?.parseColorOrNull(): Int? = when {
        isNullOrEmpty() -> null
        else -> runCatching {
            // parseColor throws for unknown names or bad hex; runCatching maps that to null.
            Color.parseColor(this)
        }.getOrNull()
    }

    /**
     * Parses this string as a color, reading 9-character `#RRGGBBAA` strings as such.
     *
     * [Color.parseColor] expects `#AARRGGBB` for 8-digit hex strings, so `#RRGGBBAA` strings are
     * detected by length and reordered before being passed to [Color.parseColor].
     *
     * @return the color as an ARGB Int, or null if the string is null, empty, or not a valid color.
     */
    fun String?.parseArgbOrNull(): Int? = runCatching {
        // A null receiver throws here, and an empty string fails on color[0]; runCatching turns
        // both into null.
        this!!.let { color ->
            Color.parseColor(
                when {
                    // Moves the trailing alpha pair to the front, e.g. "#11223344" becomes
                    // "#44112233"; any other string is passed through unchanged.
                    color[0] == '#' && color.length == 9 -> "#" + color.substring(7, 9) + color.substring(1, 7)
                    else -> color
                }
            )
        }
    }.getOrNull()

    /**
     * Returns the red component of this color, scaled from 255 to 100 by [toPercent].
     */
    fun Int.redFraction(): Float = toPercent(
        value = Color.red(this),
        scale = 255f,
        100f
    )

    /**
     * Builds a color from float channels. Uses [Color.argb] / [Color.rgb] on API 26+
     * and composes the ARGB integer by hand on earlier versions; without [alpha] the
     * color is fully opaque.
     */
    fun toColorInt(
        red: Float,
        green: Float,
        blue: Float,
        alpha: Float?
    ): Int {
        return if (alpha != null) {
            when {
                // Channels are scaled to 0..255 first: the float overloads of Color.argb and
                // Color.rgb (API 26) take 0..1.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Color.argb(
                    /* alpha = */
                    alpha.toChannel(),
                    /* red = */
                    red.toChannel(),
                    /* green = */
                    green.toChannel(),
                    /* blue = */
                    blue.toChannel()
                )

                else -> {
                    val a = alpha.toChannel()
                    val r = red.toChannel()
                    val g = green.toChannel()
                    val b = blue.toChannel()
                    // Packs the channels as 0xAARRGGBB; each channel must lie in 0..255, or its
                    // bits spill into the neighbouring channel.
                    a shl 24 or (r shl 16) or (g shl 8) or b
                }
            }
        } else {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Color.rgb(
                    /* red = */
                    red.toChannel(),
                    /* green = */
                    green.toChannel(),
                    /* blue = */
                    blue.toChannel()
                )

                else -> {
                    // Without an alpha value the color is fully opaque (0xFF).
                    val alpha = 255
                    val r = red.toChannel()
                    val g = green.toChannel()
                    val b = blue.toChannel()
                    alpha shl 24 or (r shl 16) or (g shl 8) or b
                }
            }
        }
    }
}
