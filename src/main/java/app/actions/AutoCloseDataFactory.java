/*
 * A Supplier that builds a new PermissionRequestAutoCloseActivity.AutoCloseData on every get()
 * call and keeps no state.
 */
package app.actions;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import java.util.function.Supplier;

public final class AutoCloseDataFactory implements Supplier {

    @Override
    public final Object get() {
        return new PermissionRequestAutoCloseActivity.AutoCloseData();
    }
}
