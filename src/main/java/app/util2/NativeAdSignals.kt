/*
 * Collects rendering signals for a native ad inside a trace, and offers small helpers for null
 * checks and thread-pool sizing. collectNativeAdSignal asks NativeAdUtil for media view, image,
 * text, layout and extras data and packs them into one AdSignal. Any failure is recorded on the
 * trace and rethrown, in most cases as an SDK exception type. configureThreadPool reads the
 * keep-alive time from ConfigStore before resizing the executor.
 */
package app.util2

import ads_mobile_sdk.AbortException
import ads_mobile_sdk.AdSignal
import ads_mobile_sdk.BaseConsentParam
import ads_mobile_sdk.CancellationWrapper
import ads_mobile_sdk.ConfigStore
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.NativeAdUtil
import ads_mobile_sdk.ResponseException
import ads_mobile_sdk.TraceCreator
import ads_mobile_sdk.TraceManager
import ads_mobile_sdk.TraceMetaSet
import ads_mobile_sdk.UnexpectedException
import android.widget.FrameLayout
import android.widget.ImageView
import collections.EmptyList
import errors.ErrorResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import timing.TimeUnitKind
import timing.TimeValue

object NativeAdSignals {
    fun collectNativeAdSignal(
        rootTraceCreator: TraceCreator,
        traceMetaSet: TraceMetaSet,
        nativeAdUtil: NativeAdUtil,
        layout: FrameLayout?,
        assetViews: Map<*, *>,
        mediaviewScaleType: ImageView.ScaleType,
    ): AdSignal {
        val nativeAdSignalCuiName = CuiName.CUI_NAME_NATIVE_AD_SIGNAL
        // When a trace is already active, the signal trace is started through TraceManager. A new
        // trace is built from rootTraceCreator and traceMetaSet only when none is active.
        val currentTrace = TraceManager.instance().activeTrace
        val trace =
            if (currentTrace == null) {
                TraceCreator.createTrace(
                    rootTraceCreator,
                    nativeAdSignalCuiName,
                    EmptyList,
                    traceMetaSet,
                )
            } else {
                TraceManager.startTrace(nativeAdSignalCuiName, EmptyList, true)
            }
        // use closes the trace on both the success path and the failure path.
        return trace.use {
            try {
                AdSignal(nativeAdUtil.collectMediaView(layout, mediaviewScaleType, assetViews), nativeAdUtil.collectImage(layout), nativeAdUtil.collectText(layout), nativeAdUtil.collectLayout(layout), nativeAdUtil.collectExtras())
            } catch (throwable: Throwable) {
                // Every throwable is first recorded as a failure. FailureProvider instances are
                // then rethrown unchanged and never reach recordError.
                trace.recordFailure(throwable)
                when (throwable) {
                    is FailureProvider -> throw throwable
                    else -> {
                        trace.recordError(throwable)
                        // Other throwables are recorded as errors and then mapped: ErrorResponse
                        // becomes ResponseException, and CancellationException becomes
                        // CancellationWrapper. AbortException passes through as it is, and
                        // anything else is wrapped in UnexpectedException.
                        when (throwable) {
                            is ErrorResponse -> {
                                throw ResponseException(throwable)
                            }
                            is CancellationException -> {
                                throw CancellationWrapper(throwable)
                            }
                            is AbortException -> throw throwable
                            else -> throw UnexpectedException(throwable)
                        }
                    }
                }
            }
        }
    }

    fun requireFieldSet(type: Class<*>, value: Any?) {
        if (value == null) {
            // canonicalName is null for local and anonymous classes, which gives the message "null
            // must be set".
            throw IllegalStateException(type.canonicalName + " must be set")
        }
    }

    /** Applies the configured keep-alive time and sets both core and maximum pool size to [poolSize]. */
    fun configureThreadPool(executor: ThreadPoolExecutor, poolSize: Int, configStore: ConfigStore) {
        val unit = TimeUnitKind.SECONDS
        // Defaults to 10 seconds when the flag is not set.
        val keepAliveDuration = Durations.of(10, unit, "gad:thread_keep_alive_time")
        val keepAliveTime = configStore.get(
            "gad:thread_keep_alive_time",
            keepAliveDuration,
            BaseConsentParam.durationFlag,
        ) as TimeValue
        // The executor always receives the keep-alive in milliseconds, as converted by
        // TimeValue.toMillis from the stored rawValue.
        executor.setKeepAliveTime(TimeValue.toMillis(keepAliveTime.rawValue), TimeUnit.MILLISECONDS)
        // Raise the maximum first when growing so the core size never exceeds it.
        if (poolSize > executor.maximumPoolSize) {
            executor.maximumPoolSize = poolSize
            executor.corePoolSize = poolSize
        } else {
            // When shrinking, the core size drops first. Going from core 4 and max 4 to poolSize
            // 2, lowering the max first would leave max 2 below core 4, which ThreadPoolExecutor
            // rejects with IllegalArgumentException.
            executor.corePoolSize = poolSize
            executor.maximumPoolSize = poolSize
        }
    }

    fun checkProvidesNotNull(value: Any?) {
        // Throws with a fixed message for a null value, and lets any non-null value pass silently.
        if (value == null) {
            throw NullPointerException("Cannot return null from a non- @Provides method")
        }
    }
}
