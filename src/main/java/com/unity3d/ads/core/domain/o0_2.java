/*
 * Lets a single Function0 class stand for several deferred calls. The final kind and target
 * fields, fixed in the constructor, decide at invoke() time which static method receives target,
 * and the result is returned unchanged.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class o0_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;
	public o0_2 (Object receiver, int i) {
		kind = i;
		target = receiver;
	}
	@Override public final Object invoke() {
		// Kind 0 expects HandleInvocationsFromAdViewer and kind 1 ServicesRegistry. Other kinds
		// pass target on as another kotlin.jvm.functions.Function0.
		switch (kind) {
		default:
		// Because target only needs to be a Function0 here, an instance of this class or its
		// siblings can itself be passed as the target.
		return com.inmobi.media.d_2.b((kotlin.jvm.functions.Function0) target);
		case 0:
		return HandleInvocationsFromAdViewer.w((HandleInvocationsFromAdViewer) target);
		case 1:
		return ServiceProvider.k0((ServicesRegistry) target);
		}
	}
}
