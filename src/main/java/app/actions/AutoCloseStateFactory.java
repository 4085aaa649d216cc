package app.actions;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import provider.Supplier;

/**
 * Each call builds a new AutoCloseState, so callers never share one.
 */
public final class AutoCloseStateFactory implements Supplier {

    @Override
    public final Object get() {
        return new PermissionRequestAutoCloseActivity.AutoCloseState();
    }
}
