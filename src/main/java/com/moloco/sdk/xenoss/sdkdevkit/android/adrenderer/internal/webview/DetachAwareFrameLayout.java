/*
 * A FrameLayout that, once it leaves its window, pulls the held content view out of whatever
 * ViewGroup currently holds it, so that view can be attached to a new parent later.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdContentView;

public final class DetachAwareFrameLayout extends FrameLayout {
    public final AdContentView container;

    public DetachAwareFrameLayout(Context context, AdContentView contentView) {
        super(context);
        this.container = contentView;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        View view = this.container;
        ViewParent parent = view.getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        // A null parent fails the instanceof test too, so a view with no parent or a non-ViewGroup
        // parent is left untouched.
        if (group != null) {
            group.removeView(view);
        }
    }
}
