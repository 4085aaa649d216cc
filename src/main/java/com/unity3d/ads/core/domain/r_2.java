/*
 * Carries only a kind, with no receiver: kind 0 calls HandleInvocationsFromAdViewer.c(), and every
 * other kind calls zc_2.b().
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.zc_2;

public final class r_2 implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public r_2 (int i) {
		kind = i;
	}
	@Override public final Object invoke() {
		switch (kind) {
		default:
		return zc_2.b();
		case 0:
		return HandleInvocationsFromAdViewer.c();
		}
	}
}
