// Stand-in for the Google Mobile Ads SDK (next-gen, native ads): no network; a load delivers a plain placeholder native ad.
package rh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The native ad view that holds the app's ad layout. Registering the ad reports the impression;
 * a click on the call to action reports a click.
 */
public class j_2 extends FrameLayout {
    public View iconView;
    public View headlineView;
    public View bodyView;
    public View callToActionView;
    public c_2 nativeAd;

    public j_2(Context context) {
        super(context);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /** Registers the ad with this view. */
    public void a(c_2 ad, b_2 mediaView) {
        nativeAd = ad;
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> {
                if (ad.adEventCallback != null) {
                    ad.adEventCallback.onAdClicked();
                }
            });
        }
        if (ad.adEventCallback != null) {
            ad.adEventCallback.e();
        }
    }
}
