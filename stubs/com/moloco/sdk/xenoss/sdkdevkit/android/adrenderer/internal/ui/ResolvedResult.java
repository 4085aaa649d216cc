// Stand-in for the Moloco SDK's ResolvedResult: a resolved ad resource.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public interface ResolvedResult {
}
