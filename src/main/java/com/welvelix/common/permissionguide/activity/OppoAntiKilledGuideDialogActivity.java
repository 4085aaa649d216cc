package com.welvelix.common.permissionguide.activity;

import antivirus.security.clean.master.battery.ora.R;

/**
 * How to keep the app running on Oppo phones.
 */
public class OppoAntiKilledGuideDialogActivity extends AntiKilledGuideDialogActivity {
    @Override
    public int getMessageResId() {
        return R.string.dialog_msg_anti_killed_oppo;
    }
}
