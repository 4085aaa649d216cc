/*
 * Wires the scanning objects together. The scanner, task manager, detector, processor, result
 * collector and pipeline are Kotlin lazy values, built by factory objects when first read. The
 * pixel extractor and samplers are built eagerly from the default Config. Scanners and colour
 * samplers are created on demand, and both share the one PixelsExtractor.
 */
package vision.scan

import components.ComponentInitializer
import app.icons.CoroutineDispatchers
import core.PixelsExtractor
import core.createJob
import kotlin.coroutines.CoroutineContext

class ScannerComponent {
    /**
     * One job plus the background dispatcher; every Scanner created here runs in this same
     * context.
     */
    val coroutineContext: CoroutineContext = (createJob() + CoroutineDispatchers.background())

    /**
     * With the defaults, the Pipeline gets 200 and 512, and ColorSampler gets maxDimensionPx 512
     * with sample steps from 1 to 8.
     */
    data class Config(
        val dimensionsRangePx: IntRange = 200..512,
        val maxOffsetPx: Int = 5,
        val maxSampleSizePx: Int = 25,
        val sampleStepRangePx: IntRange = 1..8,

        // Detector config
        val detectorAlphaThreshold: Float = 0.01f,
        val detectorTolerance: Float = 0.02f,
        val detectorBrightnessThreshold: Float = 0.04f,
    )

    val config = Config()

    val scanner = lazy(ComponentInitializer(this, 1))
    val taskManager = lazy(BackgroundTaskManagerFactory)
    val detector = lazy(DetectorFactory)
    /**
     * Forcing processor also forces detector, and forcing pipeline forces taskManager and so
     * starts its HandlerThread.
     */
    val processor = lazy(ProcessorFactory(this))
    val resultCollector = lazy(ResultCollectorFactory)
    val pipeline = lazy(PipelineFactory(this))
    val pixelsExtractor = PixelsExtractor()

    val samplerFactory =
        Scanner.Factory(
            SampleStep(config.dimensionsRangePx.last)
        )
    val sampler =
        RegionSampler(
            RegionSampler.Config(
                maxOffsetPx = config.maxOffsetPx,
                maxSampleSizePx = config.maxSampleSizePx,
                sampleStepRangePx = SampleStep(config.dimensionsRangePx.last)
            )
        )

    fun createScanner(version: Int?): Scanner = Scanner(
        coroutineContext = coroutineContext,
        samplerFactory = samplerFactory,
        detector = ColorDetector(
            ColorDetector.Config(
                version,
                config.detectorAlphaThreshold,
                config.detectorTolerance,
                config.detectorBrightnessThreshold,
            )
        ),
        pixelsExtractor = pixelsExtractor
    )

    fun createColorSampler(version: Int?): ColorSampler = ColorSampler(
        ColorSampler.Config(
            defaultColor = version!!,
            maxDimensionPx = config.dimensionsRangePx.last,
            minSampleStepPx = config.sampleStepRangePx.first,
            maxSampleStepPx = config.sampleStepRangePx.last,
        ),
        pixelsExtractor = pixelsExtractor
    )
}
