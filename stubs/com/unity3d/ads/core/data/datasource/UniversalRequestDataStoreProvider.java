// Stand-in for the Unity Ads SDK's provider of its request data store (merged lambdas): there is no SDK data store
// here; a store state is handed back as it is, everything else answers Unit.
package com.unity3d.ads.core.data.datasource;

import kotlin.Unit;
import store.StoreState;

public final class UniversalRequestDataStoreProvider {
    public static Object a(UniversalRequestDataStoreProvider provider) {
        return Unit.INSTANCE;
    }

    public static Object b(StoreState state) {
        return state;
    }
}
