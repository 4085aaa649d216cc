package com.welvelix.common.runtimepermissionguide.ui;

/** Guide to a runtime permission. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class RuntimePermissionGuideActivity {
}
