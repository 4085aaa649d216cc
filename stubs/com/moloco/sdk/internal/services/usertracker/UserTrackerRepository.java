// Stand-in for the Moloco SDK's internal UserTrackerRepository: user tracker id store.
package com.moloco.sdk.internal.services.usertracker;

public interface UserTrackerRepository {
}
