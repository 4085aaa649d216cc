package app.actions;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import app.recent.usage.RecentAppLaunchFragment;

import java.util.function.Supplier;

/**
 * Only type 0 yields an AutoCloseSwitch. Every other value, negative ones included, yields the
 * launches page (RecentAppLaunchFragment). Each call builds a new object.
 */
public final class SwitchableFactory implements Supplier {

    public final int type;

    public SwitchableFactory(int value) {
        this.type = value;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new PermissionRequestAutoCloseActivity.AutoCloseSwitch();
            default:
                return new RecentAppLaunchFragment();
        }
    }
}
