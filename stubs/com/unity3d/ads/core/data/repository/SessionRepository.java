// Stand-in for the Unity Ads SDK's session store: a session that has handed out no bidding token.
package com.unity3d.ads.core.data.repository;

public class SessionRepository {
    public int tokenNumber;
}
