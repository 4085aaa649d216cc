/*
 * Routes the stored target to one of four static calls by kind: 0 to
 * HandleInvocationsFromAdViewer.i, 1 to Wm.a, 2 to y2_2.a, and any other kind to PrefKeys.concat
 * as a String with an onOpenPrivacySheet prefix.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.Wm;
import com.inmobi.media.y2_2;

import app.util2.PrefKeys;

public final class k_2 implements kotlin.jvm.functions.Function0 {
	public final int kind; public final Object target;
	public k_2 (Object receiver, int i) {
		kind = i;
		target = receiver;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		return PrefKeys.concat("Callback - onOpenPrivacySheet: ", ((String) target));
		case 0:
		return HandleInvocationsFromAdViewer.i((HandleInvocationsFromAdViewer) target);
		case 1:
		return Wm.a((Wm) target);
		case 2:
		return y2_2.a((y2_2) target);
		}
	}
}
