/*
 * Runnable posted from the init-engine screen that acts only for kind 3: it clears the item's
 * processing flag and rebinds adapter row 3, and any other kind does nothing.
 */
package com.unity3d.services.core.properties;

import initengine.InitEngineItem;

import ora.lib.main.ui.activity.InitEngineActivity;

/**
 * Step of the init-engine screen: kind 3 marks the screen-density row (position 3) as found and
 * rebinds it.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object target, Object item) {
        this.a = kind;
        this.b = target;
        this.c = item;
    }

    @Override
    public void run() {
        switch (this.a) {
            case 3: {
                InitEngineActivity activity = (InitEngineActivity) this.b;
                ((InitEngineItem) this.c).processing = false;
                // Rebinds only position 3, so the item must sit at that row for the change to
                // show.
                activity.adapter.notifyItemChanged(3);
                break;
            }
            default:
                break;
        }
    }
}
