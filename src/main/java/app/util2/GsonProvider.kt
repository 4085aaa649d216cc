/*
 * Supplies a new Gson instance on every get call, with a factory registered so that Android Bundle
 * values can be serialized.
 */
package app.util2

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class GsonProvider : ResultSupplier {
  override fun get(): Any =
    GsonBuilder().registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory()).create()
}
