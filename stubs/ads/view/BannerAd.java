// Stand-in for the Google Mobile Ads SDK (next-gen, banner API): no network; a load delivers a plain placeholder ad.
package ads.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import adcore.BaseAdListener;

/**
 * A loaded placeholder banner: a grey bar that says it is an ad. Its first attachment to a window
 * reports the impression; a tap reports a click.
 */
public class BannerAd extends jh.a_2 implements adsdk.LoadedAd {
    public final AdSize adSize;
    public BaseAdListener adEventCallback;
    public AdListener refreshCallback;
    public TextView view;
    public boolean impressionReported;

    public BannerAd(String adUnitId, AdSize adSize) {
        super(adUnitId);
        this.adSize = adSize;
    }

    public void setAdEventCallback(BaseAdListener callback) {
        this.adEventCallback = callback;
        if (view != null && view.isAttachedToWindow()) {
            reportImpression();
        }
    }

    public BaseAdListener getAdEventCallback() {
        return adEventCallback;
    }

    public void setBannerAdRefreshCallback(AdListener callback) {
        this.refreshCallback = callback;
    }

    /** The ad's view, made once. */
    public View getView(Context context) {
        if (view == null) {
            TextView label = new TextView(context);
            label.setText("Ad (placeholder banner)");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.GRAY);
            float density = context.getResources().getDisplayMetrics().density;
            label.setMinHeight((int) ((adSize == null || adSize.getHeight() <= 0 ? 50 : adSize.getHeight()) * density));
            label.setOnClickListener(v -> {
                if (adEventCallback != null) {
                    adEventCallback.onAdClicked();
                }
            });
            label.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    reportImpression();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view = label;
        }
        return view;
    }

    private void reportImpression() {
        if (!impressionReported && !destroyed && adEventCallback != null) {
            impressionReported = true;
            adEventCallback.onAdImpression();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        adEventCallback = null;
        refreshCallback = null;
    }
}
