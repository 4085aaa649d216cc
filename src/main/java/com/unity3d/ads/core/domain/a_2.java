/*
 * Defers one static call behind Function0.invoke(): kind 0 passes target to
 * AndroidGetIsAdActivity.a, and every other kind passes it to ServiceProvider.r as a
 * ServicesRegistry, so target must match the kind chosen.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class a_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;
	public a_2 (Object receiver, int i) {
		kind = i;
		target = receiver;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		return ServiceProvider.r((ServicesRegistry) target);
		case 0:
		return AndroidGetIsAdActivity.a((AndroidGetIsAdActivity) target);
		}
	}
}
