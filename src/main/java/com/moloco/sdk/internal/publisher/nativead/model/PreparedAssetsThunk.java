/*
 * Bundles three no-argument bodies in one Function0: switching picks the body when invoke runs,
 * and require holds the one object that body needs, cast to the type that case expects. Body 0
 * chains Maps.plus over a PreparedNativeAssets' data, images, titles and videos maps in that
 * order. Body 1 calls ServiceProvider.D0 on a ServicesRegistry, and any other value calls Ll.c.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import com.inmobi.media.Ll;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import collections.Maps;

import kotlin.jvm.functions.Function0;

// One class serving several lambdas; "switching" selects which body runs.
public final class PreparedAssetsThunk implements Function0 {
    public final Object require;
    public final int switching;

    public PreparedAssetsThunk(Object obj, int i) {
        this.switching = i;
        this.require = obj;
    }

    @Override
    public final Object invoke() {
        // A require whose type does not match the chosen case fails with ClassCastException here,
        // not in the constructor.
        switch (this.switching) {
            case 0:
                PreparedNativeAssets preparedNativeAssets = (PreparedNativeAssets) this.require;
                return Maps.plus(Maps.plus(Maps.plus(preparedNativeAssets.data, preparedNativeAssets.images), preparedNativeAssets.titles), preparedNativeAssets.videos);
            case 1:
                return ServiceProvider.D0((ServicesRegistry) this.require);
            default:
                return Ll.c((Ll) this.require);
        }
    }
}
