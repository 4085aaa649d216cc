/*
 * Builds the UserTrackerServiceImpl for EventsHolder.userTrackerEventProvider from a new j9_2 and
 * the shared repository, so reading it also initializes userTrackerProvider.
 */
package com.moloco.sdk.service_locator;

import app.util2.j9_2;

import com.moloco.sdk.internal.services.usertracker.UserTrackerRepository;
import com.moloco.sdk.internal.services.usertracker.UserTrackerServiceImpl;

public final class UserTrackerEventFactory implements kotlin.jvm.functions.Function0{
    @Override
    public Object invoke() {
        return new UserTrackerServiceImpl(new j9_2(), (UserTrackerRepository) EventsHolder.userTrackerProvider.getValue());
    }
}
