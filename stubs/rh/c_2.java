// Stand-in for the Google Mobile Ads SDK (next-gen, native ads): no network; a load delivers a plain placeholder native ad.
package rh;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/** A loaded native ad: its assets, its event callback and its response info. */
public class c_2 extends jh.a_2 {
    public String headline = "Ad (placeholder)";
    public String body = "This is a placeholder ad.";
    public String callToAction = "Open";
    public Double starRating;
    public String price;
    public String store;
    public f_2 icon = new f_2(new ColorDrawable(Color.LTGRAY));
    public d_2 adEventCallback;

    public c_2(String adUnitId) {
        super(adUnitId);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getPrice() {
        return price;
    }

    public String getStore() {
        return store;
    }

    public f_2 getIcon() {
        return icon;
    }

    public d_2 getAdEventCallback() {
        return adEventCallback;
    }

    public void setAdEventCallback(d_2 callback) {
        this.adEventCallback = callback;
    }

    /** Ad types a native request may ask for. */
    public enum a_2 {
        NATIVE, CUSTOM_NATIVE
    }

    /** Media aspect ratios. */
    public enum b_2 {
        ANY, LANDSCAPE, PORTRAIT, SQUARE
    }
}
