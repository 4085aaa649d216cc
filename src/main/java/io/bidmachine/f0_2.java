package io.bidmachine;

import android.app.Activity;

import app.home.ToolkitFragment;
import feature.PermissionHelper;
import ora.security.ui.view.ToolkitGridView;

/** The Tools tab's cell listener: opens the tapped feature's screen by its key. */
public final class f0_2 implements ToolkitGridView.FeatureItemListener {
    public final ToolkitFragment fragment;

    public f0_2(ToolkitFragment fragment) {
        this.fragment = fragment;
    }

    /** The feature jump table names three features without the "_cleaner"/"_clean" ending the tab uses. */
    public static String jumpKey(String featureKey) {
        switch (featureKey) {
            case "notification_cleaner":
                return "notification_clean";
            case "duplicate_files_cleaner":
                return "duplicate_files";
            case "empty_folder_cleaner":
                return "empty_folder";
            default:
                return featureKey;
        }
    }

    @Override
    public void onFeatureItemClick(String featureKey) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (!PermissionHelper.openFeature(jumpKey(featureKey), activity, null)) {
            ToolkitFragment.log.debug("No screen for tools feature " + featureKey);
        }
    }
}
