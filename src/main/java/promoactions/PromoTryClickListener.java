package promoactions;

import android.view.View;

import ora.lib.main.ui.activity.SuggestRemoveAdsActivity;

/**
 * The "try" button of the remove-ads promotion: starts the Play purchase of the offered product
 * (nothing happens while its price has not loaded).
 */
public final class PromoTryClickListener implements View.OnClickListener {
    public final SuggestRemoveAdsActivity activity;
    public final int kind;

    public PromoTryClickListener(SuggestRemoveAdsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.productItem == null) {
            return;
        }
        activity.presenterHolder.getPresenter().purchase(activity.productItem);
    }
}
