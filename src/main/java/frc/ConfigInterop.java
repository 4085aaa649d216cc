package frc;

import android.content.Context;

/** The remote config instance of one name, with the fetch settings that were set on it. */
public class ConfigInterop extends RemoteConfigInstance {
    public volatile RemoteConfigSettings settings;

    public ConfigInterop(Context context) {
        super(context);
    }
}
