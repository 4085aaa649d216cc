package ui.media;

import android.os.Bundle;
import android.view.View;

/**
 * Handles the remove-ads button on the loading dialog by marking the click, pausing a running
 * countdown and reporting 258. onStart can later resume the paused countdown. dialogArguments
 * holds the dialog's savedInstanceState, so the dialog becomes cancelable here only when it was
 * recreated from saved state.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final InterstitialLoadingDialog dialog;
    public final Bundle dialogArguments;

    public RemoveAdsClickListener(InterstitialLoadingDialog dialog, Bundle dialogArguments) {
        this.dialog = dialog;
        this.dialogArguments = dialogArguments;
    }

    @Override
    public final void onClick(View v) {
        InterstitialLoadingDialog interstitialLoadingDialog = this.dialog;
        interstitialLoadingDialog.removeAdsClicked = true;
        if (interstitialLoadingDialog.countdownAnimator != null
                && interstitialLoadingDialog.countdownAnimator.isRunning()) {
            interstitialLoadingDialog.countdownAnimator.pause();
        }
        // The flag is already set when 258 goes out, so a later onStart can send 259 once the
        // ad-free check passes.
        interstitialLoadingDialog.sendResult(258);
        if (this.dialogArguments != null) {
            interstitialLoadingDialog.setCancelable(true);
        }
    }
}
