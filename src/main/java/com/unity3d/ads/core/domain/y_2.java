/*
 * Keeps a kind plus two operands so invoke() can make one of three two-argument calls. Kind 0
 * pairs a HandleInvocationsFromAdViewer with an AdObject, kind 1 pairs a UnityAdsModule with a
 * ServicesRegistry, and every other kind pairs a c_2 with an s5_2.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.c_2;
import com.inmobi.media.s5_2;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

public final class y_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;public final Object arg;
	public y_2 (int i,Object receiver,Object argument) {
		kind = i;
		target = receiver;
		arg = argument;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		return c_2.a((c_2) target,(s5_2) arg);
		case 0:
			final HandleInvocationsFromAdViewer handler = (HandleInvocationsFromAdViewer) target;
    	// The arguments go in reverse field order, arg first and handler second, as in the other
    	// kind 0 branches that take an AdObject.
    	return HandleInvocationsFromAdViewer.d((AdObject) arg,handler);
		case 1:
		return ServiceProvider.d1((UnityAdsModule) target, (ServicesRegistry) arg);
		}
	}
}
