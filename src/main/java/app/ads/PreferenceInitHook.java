/*
 * Writes startup values on init: channel_id 0 and promotion_source "Global" go into the "main"
 * preferences, the channel from AppChannel.getChannel is passed to d9_2.a, and AppSettings is
 * disabled.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import appconfig.AppChannel;

import com.applovin.impl.d9_2;

import ora.security.MainApplication;

import settings.AppSettings;

public final class PreferenceInitHook implements AppLifecycleHook {

    @Override
    public void onAppInit(MainApplication application) {
        int channelId = AppChannel.channelId;
        SharedPreferences channelPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        SharedPreferences.Editor channelEditor;
        // An editor is created only when getSharedPreferences returns non-null; apply writes
        // asynchronously, and when no preferences are returned the write is skipped without error.
        if (channelPreferences == null) {
            channelEditor = null;
        } else {
            channelEditor = channelPreferences.edit();
        }
        if (channelEditor != null) {
            channelEditor.putInt("channel_id", 0);
            channelEditor.apply();
        }
        d9_2.a(AppChannel.getChannel(application));
        SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        String source = "Global";
        if (editor != null) {
            editor.putString("promotion_source", source);
            editor.apply();
        }
        AppSettings.getInstance(application).setEnabled(false);
    }

}
