/*
 * Finishes the activity held in target when the view is clicked, which closes the
 * suggest-upgrade-premium screen; target must be a SuggestUpgradePremiumActivity or the click
 * throws ClassCastException.
 */
package premium;

import android.view.View;

import ora.lib.common.ui.activity.SuggestUpgradePremiumActivity;

/** The close button of the suggest-premium screen: closes the screen. */
public final class PremiumCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PremiumCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((SuggestUpgradePremiumActivity) target).finish();
    }
}
