package app.actions;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import provider.Supplier;

/**
 * Each call builds a new AutoCloseCheck, so callers never share one.
 */
public final class AutoCloseCheckFactory implements Supplier {

    @Override
    public final Object get() {
        return new PermissionRequestAutoCloseActivity.AutoCloseCheck();
    }
}
