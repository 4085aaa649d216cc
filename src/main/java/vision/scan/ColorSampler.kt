/*
 * Averages a bitmap region's colour from a strided subset of its pixels. The region is clipped to
 * the bitmap and extracted through PixelsExtractor, and the stride depends on the region's area.
 * The channel sums over the sampled pixels are divided by the sample count.
 */
package vision.scan

import android.graphics.Bitmap
import android.graphics.Rect
import colors.blueChannel
import colors.colorOf
import colors.greenChannel
import colors.redChannel
import com.google.crypto.tink.shaded.protobuf.k1_2
import core.PixelsExtractor
import core.alphaChannel
import kotlin.math.roundToInt

class ColorSampler(val config: Config, val pixelsExtractor: PixelsExtractor) {

    data class Config(
        val defaultColor: Int,
        val maxDimensionPx: Int,
        val minSampleStepPx: Int,
        val maxSampleStepPx: Int,
        val samplingStrategy: SamplingStrategy = SamplingStrategy,
    )

    fun averageColor(bitmap: Bitmap, region: Rect): Int {
        /**
         * Clipping keeps extraction inside the bitmap, and a region lying fully outside it ends up
         * empty.
         */
        val region = Rect(
            /* left = */ region.left.coerceAtLeast(0),
            /* top = */ region.top.coerceAtLeast(0),
            /* right = */ region.right.coerceAtMost(bitmap.width),
            /* bottom = */ region.bottom.coerceAtMost(bitmap.height)
        )

        if (region.isEmpty) {
            return config.defaultColor
        }

        val pixels = pixelsExtractor.extract(bitmap, region)

        /**
         * Region area as a fraction of maxDimensionPx squared; for example, 256x256 with 512 gives
         * 65536 / 262144 = 0.25.
         */
        val samplePixels =
            (region.width() * region.height()).toFloat() / (config.maxDimensionPx * config.maxDimensionPx)
        /**
         * A rounded step of zero or less makes the range step below throw
         * IllegalArgumentException.
         */
        val step =
            k1_2.b(config.minSampleStepPx, config.maxSampleStepPx, samplePixels).roundToInt()

        val hasAlpha = bitmap.hasAlpha()
        val channelCount = if (hasAlpha) 4 else 3
        val channels = FloatArray(channelCount)
        var counter = 0L

        (0..pixels.lastIndex step step).forEach { index ->
            val pixel = pixels[index]
            channels[0] += pixel.redChannel()
            channels[1] += pixel.greenChannel()
            channels[2] += pixel.blueChannel()
            if (hasAlpha) {
                channels[3] += pixel.alphaChannel()
            }
            counter++
        }

        val avgFactor = counter.toFloat()
        var factorIndex = 0
        /**
         * Alpha is averaged only for bitmaps that have alpha, and null goes to colorOf otherwise.
         * Kotlin evaluates arguments left to right, so factorIndex yields red, green and blue in
         * order.
         */
        val alphaAverage = if (3 < channelCount) channels[3] / avgFactor else null
        return colorOf(
            channels[factorIndex++] / avgFactor,
            channels[factorIndex++] / avgFactor,
            channels[factorIndex++] / avgFactor,
            alphaAverage
        )
    }
}
