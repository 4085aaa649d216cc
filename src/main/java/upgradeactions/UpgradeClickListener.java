package upgradeactions;

import android.view.View;

import ora.lib.main.ui.activity.SuggestOneSaleActivity;

/**
 * The "try" button of the one-time offer: starts the Play purchase of the offered product
 * (nothing happens while its price has not loaded).
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final SuggestOneSaleActivity activity;
    public final int kind;

    public UpgradeClickListener(SuggestOneSaleActivity activity, int kind) {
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
