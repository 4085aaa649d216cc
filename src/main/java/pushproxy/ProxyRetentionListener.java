package pushproxy;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener of the proxy-retention request: once the request went through, the value that
 * was sent is stored, so the same value is not sent again.
 */
public final class ProxyRetentionListener implements OnSuccessListener<Object> {
    public final Context context;
    public final boolean enabled;

    public ProxyRetentionListener(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(Object result) {
        ProxyPreferences.get(context).edit().putBoolean("proxy_retention", enabled).apply();
    }
}
