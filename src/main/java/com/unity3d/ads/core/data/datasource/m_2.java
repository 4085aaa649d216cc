/*
 * Casts its argument to StoreState and returns UniversalRequestDataStoreProvider.b of it.
 */
package com.unity3d.ads.core.data.datasource;

import store.StoreState;

public final class m_2 implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object value) {
        StoreState state = (StoreState) value;
        return UniversalRequestDataStoreProvider.b(state);
    }
}
