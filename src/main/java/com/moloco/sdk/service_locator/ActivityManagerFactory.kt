/*
 * Builds a fresh object on each invoke, chosen by kind; kind 0 gets the platform ActivityManager
 * through the application context.
 */
package com.moloco.sdk.service_locator

import android.app.ActivityManager
import android.content.Context
import com.moloco.sdk.internal.android_context.AndroidContextProvider

// Builds the instance selected by kind.
internal class ActivityManagerFactory(
    val kind: Int,
) : () -> Any {
    override fun invoke() = when(kind) {
        // The cast to the non-null ActivityManager type throws if getSystemService returns null.
        0 -> AndroidContextProvider.getContext(null).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        else -> com.inmobi.media.e_2.a()
    }
}
