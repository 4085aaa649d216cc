package com.moloco.sdk.service_locator

import android.content.Context
import com.moloco.sdk.internal.android_context.AndroidContextProvider
import com.moloco.sdk.internal.services.init.InitCacheStore
import com.moloco.sdk.internal.services.init.InitService
import dh.x1_2
import k00.n0_2

internal class InitCacheFactory : () -> Any {
    /**
     * The init cache uses its own preferences file, apart from the general store, so clearing one
     * leaves the other.
     */
    override fun invoke() = InitService(
        initApi = ServiceLocator.initManager.value,
        initCache = InitCacheStore(
            sharedPreferences = AndroidContextProvider.getContext(null)
                .getSharedPreferences("moloco_sdk_init_cache", Context.MODE_PRIVATE),
            dispatcher = r00.b_2.c
        ),
        coroutineScope = n0_2.a(r00.b_2.c.plus(x1_2.b()))
    )
}
