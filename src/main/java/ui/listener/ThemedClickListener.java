/*
 * A click handler for two themed activities, picked by type code. Type 0 launches the USB flash
 * disk web-view activity through the ad activity's intent launcher. Any other value creates a new
 * exit-discount dialog on each click and shows it over the Christmas sale activity under the tag
 * ConfirmExitDiscountDialogFragment.
 */
package ui.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import ora.lib.common.ui.activity.UsbFlashDiskAdActivity;
import ora.lib.common.ui.activity.UsbFlashDiskWebViewActivity;
import ora.lib.main.ui.activity.ChristmasSaleActivity;

public final class ThemedClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The runtime class must match the type. Type 0 needs a UsbFlashDiskAdActivity and any other
     * value needs a ChristmasSaleActivity, or the cast in onClick throws ClassCastException.
     */
    public final ThemedBaseActivity target;

    public ThemedClickListener(ThemedBaseActivity themedBaseActivity, int type) {
        this.type = type;
        this.target = themedBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UsbFlashDiskAdActivity usbFlashDiskAdActivity = (UsbFlashDiskAdActivity) this.target;
                Intent intent = new Intent(usbFlashDiskAdActivity, UsbFlashDiskWebViewActivity.class);
                usbFlashDiskAdActivity.intentLauncher.launch(intent, null);
                return;
            default:
                ChristmasSaleActivity christmasSaleActivity = (ChristmasSaleActivity) this.target;
                int defaultPosition = ChristmasSaleActivity.DEFAULT_POSITION;
                new ChristmasSaleActivity.ExitDiscountDialogFragment().showSafely(christmasSaleActivity, "ConfirmExitDiscountDialogFragment");
                return;
        }
    }
}
