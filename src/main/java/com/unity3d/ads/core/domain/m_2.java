/*
 * Binds a kind and two operands for a deferred two-argument call. Kind 0 joins a
 * HandleInvocationsFromAdViewer target with an AdObject arg, and every other kind passes a
 * UnityAdsModule and a ServicesRegistry to ServiceProvider.e1.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

public final class m_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;public final Object arg;
	public m_2 (int i,Object receiver,Object argument) {
		kind = i;
		target = receiver;
		arg = argument;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		return ServiceProvider.e1((UnityAdsModule) target, (ServicesRegistry) arg);
		case 0:
			final HandleInvocationsFromAdViewer handler = (HandleInvocationsFromAdViewer) target;
    	// The AdObject goes first and the handler second, the reverse of the field order.
    	return HandleInvocationsFromAdViewer.g((AdObject) arg,handler);
		}
	}
}
