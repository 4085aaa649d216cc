/*
 * Step posted for the init-engine screen. With kind 1, it clears the given item's processing flag
 * and has the screen's adapter rebind one row; any other kind does nothing.
 */
package com.ironsource;

import initengine.InitEngineItem;

import ora.lib.main.ui.activity.InitEngineActivity;

/**
 * Step of the init-engine screen: kind 1 marks its row (position 1) as found and rebinds it.
 */
public final class ih_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public ih_2(int kind, Object target, Object item) {
        this.a = kind;
        this.b = target;
        this.c = item;
    }

    @Override
    public void run() {
        switch (this.a) {
            case 1: {
                InitEngineActivity activity = (InitEngineActivity) this.b;
                ((InitEngineItem) this.c).processing = false;
                // The position is fixed at 1, whichever item was passed, so the item must be the
                // one bound at that row.
                activity.adapter.notifyItemChanged(1);
                break;
            }
            default:
                break;
        }
    }
}
