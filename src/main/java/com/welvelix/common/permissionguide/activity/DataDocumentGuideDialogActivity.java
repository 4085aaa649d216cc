package com.welvelix.common.permissionguide.activity;

import android.content.Intent;

import antivirus.security.clean.master.battery.ora.R;

/**
 * The guide shown over the system folder picker when the junk cleaner asks for the Android/data
 * folder: the common guide dialog with the message telling the user to allow that folder.
 */
public class DataDocumentGuideDialogActivity extends CommonGuideDialogActivity {
    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        if (intent != null && !intent.hasExtra("Message")) {
            intent.putExtra("Message", getString(R.string.guide_allow_access_android_data));
        }
        return intent;
    }
}
