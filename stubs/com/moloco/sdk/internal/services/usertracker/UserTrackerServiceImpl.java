// Stand-in for the Moloco SDK's internal UserTrackerServiceImpl: user tracker id service; the ad stand-in tracks nobody, so the identifier is empty.
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class UserTrackerServiceImpl implements UserTrackerService, IdentifierSource {
    public final Object clock;
    public final UserTrackerRepository repository;

    public UserTrackerServiceImpl(Object clock, UserTrackerRepository repository) {
        this.clock = clock;
        this.repository = repository;
    }

    @Override
    public Object getIdentifier(ContinuationImpl continuation) {
        return "";
    }
}
