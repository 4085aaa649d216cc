package usb;

import android.content.Intent;
import android.view.View;

import ora.lib.common.ui.activity.UsbFlashDiskAdActivity;
import ora.lib.common.ui.activity.UsbFlashDiskDialogActivity;

/**
 * The "enable" button of the USB flash disk dialog: opens the flash disk page through the host
 * activity's result launcher, which handles the page's result.
 */
public final class UsbEnableClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public UsbEnableClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UsbFlashDiskDialogActivity.UsbFlashDiskDialogFragment fragment =
                (UsbFlashDiskDialogActivity.UsbFlashDiskDialogFragment) target;
        UsbFlashDiskDialogActivity activity = (UsbFlashDiskDialogActivity) fragment.getActivity();
        // A detached dialog has no host to open the page from.
        if (activity != null) {
            activity.resultLauncher.launch(new Intent(activity, UsbFlashDiskAdActivity.class));
        }
    }
}
