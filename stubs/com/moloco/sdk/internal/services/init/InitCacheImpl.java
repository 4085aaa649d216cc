// Stand-in for the Moloco SDK's InitCacheImpl: the last init response kept in shared preferences.
package com.moloco.sdk.internal.services.init;

import android.content.SharedPreferences;

public class InitCacheImpl {
    public final SharedPreferences sharedPreferences;

    public InitCacheImpl(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
