// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdActivity;

/**
 * A full screen placeholder ad: shown by the stand-in AdActivity, which says it is an ad and has a
 * close text. Showing reports c() and e(); closing reports d().
 */
public abstract class l0_2<C extends k_2> extends a_2 {
    public C callback;

    protected l0_2(String adUnitId) {
        super(adUnitId);
    }

    public void setAdEventCallback(C callback) {
        this.callback = callback;
    }

    public C getAdEventCallback() {
        return callback;
    }

    public void show(Activity activity) {
        if (destroyed || activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.b(new r_2(1, "The ad can not be shown"));
            }
            return;
        }
        AdActivity.pending = this;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    /** The ad screen is up. */
    public void shown() {
        if (callback != null) {
            callback.c();
            callback.e();
        }
    }

    /** The user closed the ad screen. */
    public void dismissed() {
        if (callback != null) {
            callback.d();
        }
    }
}
