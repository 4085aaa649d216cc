package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context

/**
 * Reads text from Android assets.
 *
 * @param context Android context for accessing assets
 */
internal class AssetReader(private val context: Context) {

    /**
     * Reads the content of an asset file as a UTF-8 string.
     *
     * @param fileName Name of the asset file to read
     * @return The content of the asset file
     * @throws java.io.IOException if the file cannot be read
     */
    fun readAsset(fileName: String): String {
        // bufferedReader decodes as UTF-8 by default, and use closes the asset stream even when
        // readText throws.
        return context.assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    }
}
