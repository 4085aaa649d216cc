/*
 * Dispatches on kind at invoke() time: kind 0 sends target to HandleInvocationsFromAdViewer.x,
 * kind 1 to ServiceProvider.m1 as a ServicesRegistry, and every other value pairs the prefix
 * "Callback - onOpen: " with target through PrefKeys.concat.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import app.util2.PrefKeys;

public final class j_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;
	public j_2 (Object receiver, int i) {
		kind = i;
		target = receiver;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		// A non-null target that is not a String fails this cast with ClassCastException when the
		// function is invoked.
		return PrefKeys.concat("Callback - onOpen: ", ((String) target));
		case 0:
		return HandleInvocationsFromAdViewer.x((HandleInvocationsFromAdViewer) target);
		case 1:
		return ServiceProvider.m1((ServicesRegistry) target);
		}
	}
}
