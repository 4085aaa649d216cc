/*
 * Dispatches invoke() on kind across three targets: 0 passes target to
 * HandleInvocationsFromAdViewer.z, 1 to ServiceProvider.D as a ServicesRegistry, and any other
 * kind to fd_2.a, so the constructor's caller fixes which target type is valid.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.fd_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class s0_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;
	public s0_2 (Object receiver, int i) {
		kind = i;
		target = receiver;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		return fd_2.a((fd_2) target);
		case 0:
		return HandleInvocationsFromAdViewer.z((HandleInvocationsFromAdViewer) target);
		case 1:
		return ServiceProvider.D((ServicesRegistry) target);
		}
	}
}
