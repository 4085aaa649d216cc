// Stand-in for the Moloco SDK's InitCacheStore: the last init response kept in its own preferences file.
package com.moloco.sdk.internal.services.init

import android.content.SharedPreferences

class InitCacheStore(val sharedPreferences: SharedPreferences, val dispatcher: Any?)
