package com.applovin.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;

/**
 * Dialog button listener chosen by kind. Kind 1: the "check" button of the app manager's backup
 * result dialog (target: that dialog fragment) opens the backup manager screen.
 */
public final class zd_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public zd_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            Activity activity = ((Fragment) target).getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, AppBackupManagerActivity.class));
            }
        }
    }
}
