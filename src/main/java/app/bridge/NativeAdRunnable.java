/*
 * Runnable that forwards four stored objects to one of two static methods chosen by mode. Mode 0
 * casts them for ji_2.a, and any other mode calls IronSourceNativeAdAdapter.a with the adapter, a
 * JSON object, a listener and a string.
 */
package app.bridge;

import com.inmobi.media.Di;
import com.inmobi.media.ci_2;
import com.inmobi.media.ji_2;
import com.inmobi.media.ki;
import com.inmobi.media.ko_2;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;

import org.json.JSONObject;

public final class NativeAdRunnable implements Runnable {
    /**
     * The casts happen only inside run, so objects of the wrong type fail there with
     * ClassCastException instead of in the constructor.
     */
    public final int mode;
    public final Object ctx;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public NativeAdRunnable(Object ctx, Object arg1, Object arg2, Object arg3, int mode) {
        this.mode = mode;
        this.ctx = ctx;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ji_2.a((ko_2) this.ctx, (Di) this.arg1, (ki) this.arg2, (ci_2) this.arg3);
                break;
            default:
                IronSourceNativeAdAdapter.a(
                        (IronSourceNativeAdAdapter) ctx,
                        (JSONObject) arg1,
                        (NativeAdSmashListener) arg2,
                        (String) arg3
                );
        }
    }
}
