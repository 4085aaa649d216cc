/*
 * Shares one preferences store built by PreferencesStoreFactory; UserTrackerFactory wraps it in a
 * repository.
 */
package com.moloco.sdk.service_locator;

import org.jetbrains.annotations.NotNull;

public final class UserDataHolder {
    @NotNull
    public static final kotlin.Lazy userData = kotlin.LazyKt.lazy(new PreferencesStoreFactory());
}
