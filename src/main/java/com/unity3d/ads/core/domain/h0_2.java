/*
 * Picks at invoke() time which static method receives the stored target: kind 0 passes it as
 * HandleInvocationsFromAdViewer to T, kind 1 as ServicesRegistry to ServiceProvider.J0, and all
 * other kinds pass it as a String to ci_2.l.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.ci_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class h0_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;
	public h0_2 (Object receiver, int i) {
		kind = i;
		target = receiver;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		return ci_2.l((String) target);
		case 0:
		return HandleInvocationsFromAdViewer.T((HandleInvocationsFromAdViewer) target);
		case 1:
		return ServiceProvider.J0((ServicesRegistry) target);
		}
	}
}
