package ads_mobile_sdk;

import android.content.Context;

import app.util2.AdSettings;

/** Base of an SDK component bound to a context, its settings and the SDK flags. */
public class so_2 {
    public final Context a;
    public final AdSettings b;
    public final hq0 c;

    public so_2(Context context, AdSettings settings, hq0 flags) {
        this.a = context;
        this.b = settings;
        this.c = flags;
    }
}
