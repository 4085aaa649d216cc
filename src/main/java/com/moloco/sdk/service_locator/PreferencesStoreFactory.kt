/*
 * Builds a new SharedPreferencesStore over the app-private "moloco_sdk_preferences" file on each
 * invoke, using the application context.
 */
package com.moloco.sdk.service_locator

import android.content.Context
import com.moloco.sdk.internal.android_context.AndroidContextProvider
import com.moloco.sdk.internal.services.SharedPreferencesStore

internal class PreferencesStoreFactory : () -> Any {
    /**
     * Separate calls give separate store objects, but Android hands back one SharedPreferences
     * instance per file name.
     */
    override fun invoke() = SharedPreferencesStore(
        AndroidContextProvider.getContext(null)
            .getSharedPreferences("moloco_sdk_preferences", Context.MODE_PRIVATE)
    )
}
