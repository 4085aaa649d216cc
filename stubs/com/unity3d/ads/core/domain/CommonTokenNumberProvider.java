// Stand-in for the Unity Ads SDK's counter of the bidding tokens a session has handed out: no session hands out any.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.repository.SessionRepository;

public final class CommonTokenNumberProvider {
    public static Object a(SessionRepository repository) {
        return repository == null ? 0 : repository.tokenNumber;
    }
}
