package io.bidmachine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.LanguageHelper;
import listitem.DeveloperItem;
import ora.lib.common.ui.activity.UsbFlashDiskAdActivity;
import ora.lib.common.ui.activity.UsbFlashDiskSoldOutActivity;
import ora.lib.main.ui.activity.ChooseLanguageActivity;
import utils.LocaleUtils;

/**
 * Result of the USB flash disk product web page opened from UsbFlashDiskAdActivity (the target):
 * whatever the page returns, the offer ends on the sold-out page and the video page closes.
 * As a list row click listener of ChooseLanguageActivity (the target), a click on the row with id i
 * stores language i of {@link ChooseLanguageActivity#LANGUAGE_CODES} (null follows the system),
 * applies it and starts the app again in that language.
 */
public final class a1_2 implements ActivityResultCallback<ActivityResult>, DeveloperItem.OnItemClickListener {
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

    @Override
    public void onItemClick(int position, int id) {
        ChooseLanguageActivity activity = (ChooseLanguageActivity) this.a;
        String code = ChooseLanguageActivity.LANGUAGE_CODES[id];
        ChooseLanguageActivity.logger.debug("Choose language: " + code);
        SharedPreferences prefs = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (prefs != null) {
            // A null code removes the stored language.
            prefs.edit().putString("language", code).apply();
        }
        LocaleUtils.setAppLocale(code == null ? null : LanguageHelper.toLocale(code));
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
