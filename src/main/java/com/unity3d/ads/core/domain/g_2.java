/*
 * Defers one of three results chosen by kind: kind 0 forwards a SessionRepository to
 * CommonTokenNumberProvider.a, and kind 1 forwards a ServicesRegistry to ServiceProvider.s.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class g_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;
	public g_2 (Object receiver, int i) {
		kind = i;
		target = receiver;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		// For any other kind, target is only concatenated and not cast, so any type works, and a
		// null target yields "Callback - onError: null".
		return "Callback - onError: " + target;
		case 0:
		return CommonTokenNumberProvider.a((SessionRepository) target);
		case 1:
		return ServiceProvider.s((ServicesRegistry) target);
		}
	}
}
