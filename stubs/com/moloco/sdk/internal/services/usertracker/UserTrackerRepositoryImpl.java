// Stand-in for the Moloco SDK's internal UserTrackerRepositoryImpl: user tracker id store over a preferences store.
package com.moloco.sdk.internal.services.usertracker;

import com.moloco.sdk.internal.services.PreferencesStore;

public class UserTrackerRepositoryImpl implements UserTrackerRepository {
    public final PreferencesStore store;

    public UserTrackerRepositoryImpl(PreferencesStore store) {
        this.store = store;
    }
}
