/*
 * Selects among four deferred calls with the final kind field. Kind 0 passes target to
 * HandleInvocationsFromAdViewer.S, kind 1 to ServiceProvider.x0, and kind 2 to a2_2.e, so the
 * caller that builds the object must supply the matching target type.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.a2_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import app.util2.PrefKeys;

public final class l implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;
	public l (Object receiver, int i) {
		kind = i;
		target = receiver;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		// Every kind outside 0 to 2 reaches this branch and treats target as a String message
		// suffix.
		return PrefKeys.concat("Callback - onStorePicture: ", ((String) target));
		case 0:
		return HandleInvocationsFromAdViewer.S((HandleInvocationsFromAdViewer) target);
		case 1:
		return ServiceProvider.x0((ServicesRegistry) target);
		case 2:
		return a2_2.e((a2_2) target);
		}
	}
}
