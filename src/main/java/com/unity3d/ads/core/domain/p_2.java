/*
 * Picks one of three calls on invoke() from kind: kind 0 hands target to
 * HandleInvocationsFromAdViewer.J, kind 1 to ServiceProvider.X1, and any other kind to
 * PrefKeys.concat with an onCalendarEvent prefix.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import app.util2.PrefKeys;

public final class p_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;
	public p_2 (Object receiver, int i) {
		kind = i;
		target = receiver;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		return PrefKeys.concat("Callback - onCalendarEvent: ", ((String) target));
		case 0:
		// Unlike the kind 0 branches of the sibling classes, this one casts target to AdObject
		// rather than to HandleInvocationsFromAdViewer.
		return HandleInvocationsFromAdViewer.J((AdObject) target);
		case 1:
		return ServiceProvider.X1((ServicesRegistry) target);
		}
	}
}
