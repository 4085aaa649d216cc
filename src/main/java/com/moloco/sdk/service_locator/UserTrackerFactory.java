/*
 * Wraps the shared preferences store from UserDataHolder in a UserTrackerRepositoryImpl,
 * initializing that store on first use.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.PreferencesStore;
import com.moloco.sdk.internal.services.usertracker.UserTrackerRepositoryImpl;

public final class UserTrackerFactory implements kotlin.jvm.functions.Function0{
    @Override
    public Object invoke() {
        return new UserTrackerRepositoryImpl((PreferencesStore) UserDataHolder.userData.getValue());
    }
}
