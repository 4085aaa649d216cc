/*
 * A click handler for two activities, chosen by type code. Type 0 opens the USB flash disk
 * web-view screen from the ad activity through its intent launcher, which is the same action as
 * type 0 in ThemedClickListener. Any other value closes the language-choice activity.
 */
package ui.listener;

import android.content.Intent;
import android.view.View;

import app.core.ThLogger;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.common.ui.activity.UsbFlashDiskAdActivity;
import ora.lib.common.ui.activity.UsbFlashDiskWebViewActivity;
import ora.lib.main.ui.activity.ChooseLanguageActivity;

public final class UsbFlashDiskClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Type 0 needs this target to be a UsbFlashDiskAdActivity and any other value needs a
     * ChooseLanguageActivity, or onClick throws ClassCastException.
     */
    public final AppBaseActivity target;

    public UsbFlashDiskClickListener(AppBaseActivity appBaseActivity, int type) {
        this.type = type;
        this.target = appBaseActivity;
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
                ChooseLanguageActivity chooseLanguageActivity = (ChooseLanguageActivity) this.target;
                ThLogger thLogger = ChooseLanguageActivity.logger;
                chooseLanguageActivity.finish();
                return;
        }
    }
}
