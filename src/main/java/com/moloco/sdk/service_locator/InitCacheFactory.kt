/*
 * Builds an InitService on each invoke, joining the shared init manager to an InitCacheStore over
 * the private "moloco_sdk_init_cache" preferences, and gives it a coroutine scope on the IO
 * dispatcher.
 */
package com.moloco.sdk.service_locator

import android.content.Context
import com.moloco.sdk.internal.android_context.AndroidContextProvider
import com.moloco.sdk.internal.services.init.InitCacheStore
import com.moloco.sdk.internal.services.init.InitService
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope

internal class InitCacheFactory : () -> Any {
    /**
     * SupervisorJob stops one failing child coroutine from cancelling the others in the scope, and
     * each invoke makes its own scope.
     */
    override fun invoke() = InitService(
        initApi = ServiceLocator.initManager.value,
        initCache = InitCacheStore(
            sharedPreferences = AndroidContextProvider.getContext(null)
                .getSharedPreferences("moloco_sdk_init_cache", Context.MODE_PRIVATE),
            dispatcher = kotlinx.coroutines.Dispatchers.IO
        ),
        coroutineScope = CoroutineScope(kotlinx.coroutines.Dispatchers.IO + SupervisorJob())
    )
}
