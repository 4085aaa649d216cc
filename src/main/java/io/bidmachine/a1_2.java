package io.bidmachine;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ora.lib.common.ui.activity.UsbFlashDiskAdActivity;
import ora.lib.common.ui.activity.UsbFlashDiskSoldOutActivity;

/**
 * Result of the USB flash disk product web page opened from UsbFlashDiskAdActivity (the target):
 * whatever the page returns, the offer ends on the sold-out page and the video page closes.
 */
public final class a1_2 implements ActivityResultCallback<ActivityResult> {
    public final Object a;

    public a1_2(Object target) {
        this.a = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        UsbFlashDiskAdActivity activity = (UsbFlashDiskAdActivity) this.a;
        activity.startActivity(new Intent(activity, UsbFlashDiskSoldOutActivity.class));
        activity.finish();
    }
}
