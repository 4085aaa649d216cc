package usb;

import android.view.View;

import ora.lib.common.ui.activity.UsbFlashDiskSoldOutActivity;

/** The close button of the USB flash disk sold-out page: closes the page. */
public final class SoldOutCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SoldOutCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((UsbFlashDiskSoldOutActivity) target).finish();
    }
}
