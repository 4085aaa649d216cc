/*
 * Holds a collector result and its cache params; invoking it builds a message joining the action
 * value with the formatted params.
 */
package io.bidmachine

import caching.CacheParams
import codec.CacheParamsFormatter

class CacheParamsMessage(
    val collectorResult: AdResponseCacheParamsCollector.CollectorResult,
    val cacheParams: CacheParams
) : Function0<Any> {
    override fun invoke(): Any {
        return "${collectorResult.action.actionValue}" +
                ". Collected cache params: ${CacheParamsFormatter.format(cacheParams)}"
    }
}
