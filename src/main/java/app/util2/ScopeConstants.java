/*
 * One shared list of the three sh2 values r, n and p, in that order.
 */
package app.util2;

import ads_mobile_sdk.sh2;

import collect.ScopeList;
import collect.ScopeLists;

public abstract class ScopeConstants {
    public static final ScopeList DEFAULT_SCOPES = ScopeLists.of(sh2.r, sh2.n, sh2.p);
}
