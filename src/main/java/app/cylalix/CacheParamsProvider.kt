/*
 * Converts a rendering configuration carried by an ad listener into an AdLayout, then reports
 * cache statistics for every media URL that the layout's units reference. Control runs from
 * getCacheParams through parseRendering, which builds the layout, into buildCacheParams. From
 * there it goes down through collectPhaseResources, collectPhaseAssets and buildAssetStats to
 * collectAdResources, which looks up each URL in a CacheHolder concurrently. All lookups share one
 * lazily created IO scope. Any missing configuration, missing cache holder or non-cancellation
 * failure yields an empty map rather than a partial one.
 */
package app.cylalix

import adlayout.AdAnimationTrigger
import adlayout.AdEvent
import adlayout.AdEventName
import adlayout.AdLayout
import adlayout.AdMethod
import adlayout.AdPhase
import adlayout.AdTask
import ad.layout.AdTextContent
import ad.layout.AdUnit
import adlayout.AdViewFill
import ad.layout.LoadMode
import ad.layout.Orientation
import adlayout.Watermark
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm
import io.bidmachine.protobuf.rendering.WatermarkLocation
import io.bidmachine.protobuf.rendering.WatermarkPayloadType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.SupervisorJob
import logging.Logger
import media.cache.CacheEntry
import media.cache.CacheHolder
import ads.mediation.StringAdListener
import renderer.RenderingMapper
import codec.CacheParamsFormatter
import app.ui.util.ColorUtils
import util.DispatcherProvider
import app.verification.VerificationUtils
import viewability.ViewabilityParams
import visibility.VisibilityParams
import java.util.EnumMap
import java.util.LinkedList

/**
 * Implements CacheParamsSource for StringAdListener. The optional renderingProvider supplies the
 * CacheHolder used for lookups; when it is absent or returns null, buildCacheParams returns an
 * empty map even for a valid layout.
 */
internal class CacheParamsProvider(
    private val renderingProvider: (() -> CacheHolder?)? = null
) : CacheParamsSource<StringAdListener> {

    /**
     * Taken once per instance from the shared DispatcherProvider; every cache lookup in
     * collectAdResources runs on it.
     */
    private val ioDispatcher: CoroutineDispatcher = DispatcherProvider.shared.io()

    /**
     * Created on the first collectAdResources call. The SupervisorJob keeps one failed lookup from
     * cancelling the scope, so later calls can still launch into it. These jobs are children of
     * this scope, not of the calling coroutine.
     */
    private val scope by lazy {
        CoroutineScope(SupervisorJob() + ioDispatcher)
    }

    /**
     * Собирает записи кэша для всех ссылок на ресурсы юнита
     */
    suspend fun collectAdResources(unit: AdUnit, cacheHolder: CacheHolder): List<CacheEntry> {
        // A set, so a URL that appears in several places is looked up only once. For example, a
        // main image whose URL also occurs in the text content is queried a single time.
        val urls = buildSet {
            // Ссылки из текстового контента юнита
            val content = unit.content?.data
            if (content is AdTextContent) {
                addAll(content.urls)
            }

            val mainImage = unit.mainImage
            // Image URLs must pass CacheParamsFormatter.isValidUrl, while the URLs from text
            // content are added without that check.
            if (mainImage != null && CacheParamsFormatter.isValidUrl(mainImage)) {
                add(mainImage)
            }

            val secondImage = unit.secondImage
            if (secondImage != null && CacheParamsFormatter.isValidUrl(secondImage)) {
                add(secondImage)
            }

            // Ссылки из контента, заданного в качестве фона юнита
            val fill = unit.appearance.background?.fill
            // Only a background filled with a view contributes URLs, and only when that view's
            // content is text.
            if (fill is AdViewFill) {
                val fillContent = fill.view.content.data
                if (fillContent is AdTextContent) {
                    addAll(fillContent.urls)
                }
            }
        }

        // Starts one async lookup per URL and waits for all of them. awaitAll rethrows the first
        // failure, and the flattened result keeps the order of the URL set. An empty set gives an
        // empty list without launching anything.
        return urls.map { url ->
            scope.async {
                cacheHolder.findEntries(url)
            }
        }.awaitAll().flatten()
    }

    /**
     * Собирает статистику кэша по всем фазам раскладки
     */
    suspend fun collectPhaseResources(
        adLayout: AdLayout,
        cacheHolder: CacheHolder
    ): List<Map<String, Any?>> = buildList {
        // The separately stored phase (sequence -1 in parseRendering) is listed first, followed by
        // each phase in adLayout.units in order.
        adLayout.phase?.let {
            addAll(collectPhaseAssets(it, cacheHolder))
        }

        addAll(adLayout.units.flatMap { collectPhaseAssets(it, cacheHolder) })
    }

    suspend fun buildCacheParams(adLayout: AdLayout): Map<String, Any> {
        // Resources stay null when there is no provider or no holder.
        val resources = renderingProvider?.invoke()?.let { collectPhaseResources(adLayout, it) }
        return buildMap {
            // Both null and empty results leave the key out, so the caller gets an empty map.
            if (!resources.isNullOrEmpty()) {
                put("adaptive_resources_cache", resources)
            }
        }
    }

    /**
     * Собирает ресурсы рекламных юнитов и элементов управления текущей фазы
     */
    suspend fun collectPhaseAssets(
        phase: AdPhase,
        cacheHolder: CacheHolder
    ): List<Map<String, Any?>> = buildList {
        // Ads come before controls, and both are tagged with the phase's sequence number.
        addAll(buildAssetStats(phase.ads, phase.sequence, cacheHolder))
        addAll(buildAssetStats(phase.controls, phase.sequence, cacheHolder))
    }

    /**
     * Формирует объекты статистики кеша по каждому найденному ассету юнитов.
     */
    suspend fun buildAssetStats(
        units: List<AdUnit>,
        phaseIndex: Int,
        cacheHolder: CacheHolder
    ): List<Map<String, Any?>> =
        units.flatMap { unit ->
            collectAdResources(unit, cacheHolder).map { asset ->
                mapOf(
                    "view" to unit.viewId,
                    "phase" to phaseIndex,
                    "cache" to mapOf(
                        "size" to asset.size,
                        "mime" to asset.mime,
                        "asset_usage_frequency" to asset.usageFrequency,
                        "created_at" to asset.createdAt.time,
                        "last_used_at" to asset.lastUsedAt.time,
                        "ping" to asset.ping.inWholeMilliseconds,
                        "download_time" to asset.downloadTime.inWholeMilliseconds,
                    ),
                )
            }
        }

    /**
     * Simply delegates to parseRendering.
     */
    override suspend fun getCacheParams(listener: StringAdListener): Map<String, Any> =
        parseRendering(listener)

    @Suppress("DEPRECATION")
    suspend fun parseRendering(listener: StringAdListener): Map<String, Any> {
        // Any Exception thrown while parsing or collecting cache data is logged and turns into an
        // empty map, so callers never see a partial result; cancellation is passed on.
        try {
            // Returns early when the listener holds no Rendering under "rendering_configuration".
            if (listener.getObject("rendering_configuration") as? Rendering == null) return emptyMap()
            val rendering = listener.getObject("rendering_configuration")
            // A default Rendering instance is treated the same as a missing one.
            if (rendering !is Rendering || rendering === Rendering.getDefaultInstance()) return emptyMap()

            val visibilityParams = VisibilityParams.default

            // A watermark is built only for the encrypt algorithm, and any other algorithm leaves
            // it null. The payload is the listener's "bidId" for the bid-id payload type,
            // otherwise "creativeId", and an empty string if that value is missing.
            val watermark = rendering.watermarkConfiguration?.let { cfg ->
                if (cfg.algorithm == WatermarkAlgorithm.WATERMARK_ALGORITHM_ENCRYPT) {
                    val value = when (cfg.payloadType) {
                        WatermarkPayloadType.WATERMARK_PAYLOAD_TYPE_BID_ID -> listener.getString("bidId")
                        else -> listener.getString("creativeId")
                    } ?: ""
                    Watermark(
                        value,
                        ColorUtils.parseColor(cfg.baseColorRgb) ?: 0xFF000000.toInt(),
                        when (cfg.location) {
                            WatermarkLocation.WATERMARK_LOCATION_TOP_LEFT -> Watermark.Location.TOP_LEFT
                            WatermarkLocation.WATERMARK_LOCATION_TOP_CENTER -> Watermark.Location.TOP_CENTER
                            WatermarkLocation.WATERMARK_LOCATION_TOP_RIGHT -> Watermark.Location.TOP_RIGHT
                            WatermarkLocation.WATERMARK_LOCATION_BOTTOM_CENTER -> Watermark.Location.BOTTOM_CENTER
                            WatermarkLocation.WATERMARK_LOCATION_BOTTOM_RIGHT -> Watermark.Location.BOTTOM_RIGHT
                            else -> Watermark.Location.BOTTOM_LEFT
                        },
                    )
                } else {
                    null
                }
            }

            val viewability = ViewabilityParams.fromConfiguration(rendering.viewabilityConfiguration)
            // An invalid viewability configuration aborts the whole parse with an empty result,
            // unlike orientation or cache type, which only fall back.
            if (viewability == null) {
                Logger.error { "Invalid viewability configuration" }
                return emptyMap()
            }

            // One VerificationUtils instance is shared by every component parsed across all
            // phases.
            val vendors = VerificationUtils()

            val phases = LinkedList<AdPhase>()
            val customParams = HashMap<String, String>()

            val orientation = when (val rawOrientation = rendering.orientation) {
                null -> null
                Rendering.Orientation.ORIENTATION_PORTRAIT -> Orientation.Portrait
                Rendering.Orientation.ORIENTATION_LANDSCAPE -> Orientation.Landscape
                // The system orientation maps to null, the same as an absent value. Invalid and
                // unrecognized values also give null, but with a warning.
                Rendering.Orientation.ORIENTATION_SYSTEM -> null
                Rendering.Orientation.ORIENTATION_INVALID,
                Rendering.Orientation.UNRECOGNIZED -> {
                    Logger.warn { "Invalid orientation: $rawOrientation" }
                    null
                }

                else -> {
                    Logger.error { "Unsupported orientation: $rawOrientation" }
                    null
                }
            }

            val background = RenderingMapper.parseBackground(rendering.background)

            rendering.customParamsMap?.let { customParams.putAll(it) }

            // A null result here later becomes LoadMode.FullLoad when the layout is built.
            val cacheType = when (val rawCacheType = rendering.cacheType) {
                null -> null
                Rendering.CacheType.CACHE_TYPE_FULL_LOAD -> LoadMode.FullLoad
                Rendering.CacheType.CACHE_TYPE_PARTIAL_LOAD -> LoadMode.PartialLoad
                Rendering.CacheType.CACHE_TYPE_STREAM_LOAD -> LoadMode.StreamLoad
                Rendering.CacheType.CACHE_TYPE_INVALID,
                Rendering.CacheType.UNRECOGNIZED -> {
                    Logger.warn { "Invalid cache type: $rawCacheType" }
                    null
                }

                else -> {
                    Logger.error { "Unsupported cache type: $rawCacheType" }
                    null
                }
            }

            // Фазы обрабатываются по возрастанию номера последовательности
            val rawPhases = rendering.phasesList.toMutableList()
            if (rawPhases.size > 1) {
                // compareBy gives a stable sort, so phases with equal sequence numbers keep their
                // input order. The phases list therefore ends up in ascending sequence order.
                rawPhases.sortWith(compareBy { it.sequence })
            }

            var phase: AdPhase? = null
            for (parsedPhase in rawPhases) {
                // Null or default phase entries produce no AdPhase and are skipped.
                val adPhase = if (parsedPhase != null && parsedPhase !== Rendering.Phase.getDefaultInstance()) {
                    val sequence = parsedPhase.sequence
                    val ads = ArrayList<AdUnit>()
                    val controls = ArrayList<AdUnit>()
                    val methods = ArrayList<AdMethod>()
                    val events = HashMap<String, MutableMap<AdEventName, MutableList<AdTask>>>()
                    val phaseParams = HashMap<String, String>()
                    val phaseBackground = RenderingMapper.parseBackground(parsedPhase.background)
                    // Animations are collected into an EnumMap, so a trigger that appears twice
                    // keeps its last mapping and iteration follows the trigger enum's order.
                    val animations = RenderingMapper.parseAnimations(parsedPhase.animationsList)
                        .toMap(EnumMap(AdAnimationTrigger::class.java))
                    val stateGroups = ArrayList<String>(parsedPhase.stateGroupsList)
                    parsedPhase.customParamsMap?.let { phaseParams.putAll(it) }
                    // A missing or unparsable phase color falls back to opaque black.
                    val backgroundColor = ColorUtils.parseColor(parsedPhase.backgroundColor) ?: 0xFF000000.toInt()

                    for (component in parsedPhase.adsList) {
                        // Components that RenderingMapper cannot parse are dropped silently, and
                        // the rest keep their order.
                        val unit = RenderingMapper.parseComponent(component, vendors) ?: continue
                        ads.add(unit)
                    }

                    for (component in parsedPhase.controlsList) {
                        val unit = RenderingMapper.parseComponent(component, vendors) ?: continue
                        controls.add(unit)
                    }

                    for (event in parsedPhase.eventsList) {
                        // Null or default events, and event names not listed below, produce no
                        // AdEvent. Unknown names are logged.
                        val adEvent = if (event != null && event !== Rendering.Phase.Event.getDefaultInstance()) {
                            val eventName = when (val name = event.name) {
                                null -> null
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_IMPRESSION -> AdEventName.OnImpression
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_BILLABLE_IMPRESSION -> AdEventName.OnBillableImpression
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK -> AdEventName.OnClick
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_PROGRESS -> AdEventName.OnProgress
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_NAVIGATE -> AdEventName.OnNavigate
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_MUTE -> AdEventName.OnMute
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_UNMUTE -> AdEventName.OnUnMute
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_PAUSE -> AdEventName.OnPause
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_RESUME -> AdEventName.OnResume
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_SKIP -> AdEventName.OnSkip
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLOSE -> AdEventName.OnClose
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_START -> AdEventName.OnStart
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_FIRST_QUARTILE -> AdEventName.OnFirstQuartile
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_MIDPOINT -> AdEventName.OnMidpoint
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_THIRD_QUARTILE -> AdEventName.OnThirdQuartile
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_COMPLETE -> AdEventName.OnComplete
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_USE_CUSTOM_CLOSE -> AdEventName.OnUseCustomClose
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_SCHEDULED -> AdEventName.OnScheduled
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_EXPAND -> AdEventName.OnExpand
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_COLLAPSE -> AdEventName.OnCollapse
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK_RESOLVED -> AdEventName.OnClickResolved
                                else -> {
                                    Logger.error { "Unsupported event name: $name" }
                                    null
                                }
                            }
                            if (eventName != null) {
                                AdEvent(eventName, event.source, io.bidmachine.x1_2.d(event.tasksList))
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                        // Задачи группируются по источнику и имени события
                        if (adEvent != null && adEvent.tasks.isNotEmpty()) {
                            // Events are merged by source and then by name. For example, two
                            // OnClick events from the same source with 1 and 2 tasks leave 3 tasks
                            // under that OnClick key. Events whose task list is empty create no
                            // entry.
                            events.getOrPut(adEvent.source) { EnumMap(AdEventName::class.java) }
                                .getOrPut(adEvent.name) { ArrayList() }
                                .addAll(adEvent.tasks)
                        }
                    }

                    for (component in parsedPhase.methodsList) {
                        methods.add(AdMethod(component.name))
                    }

                    AdPhase(
                        sequence,
                        phaseBackground,
                        backgroundColor,
                        ads,
                        controls,
                        methods,
                        events,
                        phaseParams,
                        animations,
                        stateGroups,
                    )
                } else {
                    null
                }

                if (adPhase != null) {
                    // Фаза с номером -1 хранится отдельно от остальных
                    if (parsedPhase.sequence == -1) {
                        phase = adPhase
                    } else {
                        phases.add(adPhase)
                    }
                }
            }

            // The layout exists only to feed buildCacheParams. Its URLs are what the cache lookups
            // use.
            val adLayout = AdLayout(
                cacheType ?: LoadMode.FullLoad,
                phases,
                viewability,
                visibilityParams,
                phase,
                orientation,
                background,
                watermark,
                customParams,
            )
            return buildCacheParams(adLayout)
        } catch (ex: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being turned
            // into an empty map.
            throw ex
        } catch (ex: Exception) {
            // Every other exception, including failures from the concurrent cache lookups, is
            // logged and yields an empty map.
            Logger.error { "Failed to collect cache params: ${ex.message}" }
            return emptyMap()
        }
    }
}
