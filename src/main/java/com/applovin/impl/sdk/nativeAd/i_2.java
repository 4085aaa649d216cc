package com.applovin.impl.sdk.nativeAd;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;

/**
 * The file shredder's document picker result: the picked documents (one, or several when the
 * picker allowed it) are kept readable and writable and handed to the presenter to be listed. A
 * large pick shows the loading dialog, which the listing closes again.
 */
public final class i_2 implements ActivityResultCallback<ActivityResult> {
    /** From this many documents on, the listing shows the loading dialog. */
    public static final int LOADING_THRESHOLD = 200;

    public final QuanoNexMainActivity activity;

    public i_2(QuanoNexMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            return;
        }
        int flags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        for (Uri uri : uris) {
            try {
                activity.getContentResolver().takePersistableUriPermission(uri, flags);
            } catch (SecurityException e) {
                // Not every provider offers lasting access; the grant of this result still holds.
            }
        }
        if (uris.size() >= LOADING_THRESHOLD) {
            activity.showLoading();
        }
        activity.presenterDelegate.getPresenter().showFiles(uris);
    }
}
