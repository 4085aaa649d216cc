package com.applovin.impl;

import android.app.Activity;
import android.content.Intent;

import app.core.ThLogger;
import listitem.DeveloperItem;

/**
 * A click host (shrunk name) that keeps the screen it belongs to in {@link #a}: the licence
 * upgrade list reads the screen from it, and the developer screen's rows report their item id to
 * it, which opens the developer sub-screen of that row.
 */
public final class of_2 implements DeveloperItem.ResultListener {
    private static final ThLogger LOG = new ThLogger("of_2");
    public final Object a;

    public of_2(Object a) {
        this.a = a;
    }

    @Override
    public void onResultReceived(int position, int id) {
        if (!(a instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) a;
        String screen;
        switch (id) {
            case 3:
                screen = "ora.lib.main.ui.activity.developer.MiscInfoDebugActivity";
                break;
            case 107:
                screen = "ora.lib.main.ui.activity.developer.PermissionsDeveloperActivity";
                break;
            case 108:
                screen = "ora.lib.main.ui.activity.developer.PushDeveloperActivity";
                break;
            case 209:
                screen = "ora.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity";
                break;
            case 310:
                screen = "ora.lib.main.ui.activity.developer.LicenseDeveloperActivity";
                break;
            case 314:
                screen = "ora.lib.main.ui.activity.developer.NotificationReminderDeveloperActivity";
                break;
            default:
                LOG.debug("No developer screen for item " + id);
                return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, screen);
        activity.startActivity(intent);
    }
}
