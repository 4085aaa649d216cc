package cardviews;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;
import ad.appopen.NativeAdLayout;

import cards.NativeAdCardData;

/**
 * A card that shows a native ad of its scene (NativeAdCardData.scene). loadAd() asks the ad manager
 * for a native ad; once it has loaded, the ad is shown in the card's container. The remove-ads
 * button stays hidden unless the ad config asks for it.
 */
public class NativeAdCardView extends CardView<NativeAdCardData> {
    public final FrameLayout adContainer;
    public final View removeAdsButton;
    public AdManager.NativeAdPresenter nativeAdPresenter;

    public NativeAdCardView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.view_task_result_card_native_ad, this, true);
        adContainer = findViewById(R.id.fl_ad_container);
        removeAdsButton = findViewById(R.id.btn_remove_ads);
        removeAdsButton.setVisibility(View.GONE);
    }

    /** Starts loading the card's native ad (once). */
    public void loadAd() {
        if (nativeAdPresenter != null) {
            return;
        }
        nativeAdPresenter = AdManager.getInstance().createNativeAdPresenter(() -> {
            Context context = getContext();
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            if (data == null) {
                throw new IllegalStateException("Data is not set.");
            }
            showNativeAd(data.scene);
        });
    }

    /** Shows the loaded native ad of the given scene in the card. */
    public void showNativeAd(String scene) {
        if (nativeAdPresenter != null) {
            nativeAdPresenter.show(adContainer, new NativeAdLayout(R.layout.view_ads_native_2), scene, null);
        }
    }

    @Override
    public void bind() {
        loadAd();
    }

    @Override
    public void update() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (nativeAdPresenter != null) {
            nativeAdPresenter.destroy();
            nativeAdPresenter = null;
        }
    }
}
