// Stand-in for the Moloco SDK's internal UserTrackerService: user tracker id service.
package com.moloco.sdk.internal.services.usertracker;

public interface UserTrackerService {
}
