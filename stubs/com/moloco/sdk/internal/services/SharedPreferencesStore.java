// Stand-in for the Moloco SDK's internal SharedPreferencesStore: key/value store over shared preferences.
package com.moloco.sdk.internal.services;

import android.content.SharedPreferences;

public class SharedPreferencesStore implements PreferencesStore {
    public final SharedPreferences sharedPreferences;

    public SharedPreferencesStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
