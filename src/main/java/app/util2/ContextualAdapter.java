/*
 * Subclass of so_2 whose constructor passes the context, settings and hq0 dependency straight to
 * the superclass.
 */
package app.util2;

import ads_mobile_sdk.hq0;

import android.content.Context;

public final class ContextualAdapter extends ads_mobile_sdk.so_2 {
    public ContextualAdapter(Context context, AdSettings settings, hq0 dependency) {
        super(context, settings, dependency);
    }
}
