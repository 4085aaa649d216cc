/*
 * Holds a kind and a target so one Function0 class can stand for two deferred calls: kind 0 goes
 * to HandleInvocationsFromAdViewer.E, and any other kind goes to ServiceProvider.V2 with target
 * cast to ServicesRegistry.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class b0_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;
	public b0_2 (Object receiver, int i) {
		kind = i;
		target = receiver;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		return ServiceProvider.V2((ServicesRegistry) target);
		case 0:
		return HandleInvocationsFromAdViewer.E((HandleInvocationsFromAdViewer) target);
		}
	}
}
