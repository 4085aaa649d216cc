/*
 * Runnable that, in mode 0, passes a Function1 and a jh_2 to jh_2.a, and in any other mode clears
 * an init item's processing flag and asks the activity's adapter to redraw.
 */
package app.bridge;

import com.inmobi.media.jh_2;

import initengine.InitEngineItem;

import kotlin.jvm.functions.Function1;

import ora.lib.main.ui.activity.InitEngineActivity;

public final class InitRunnable implements Runnable {
    public final int mode;
    public final Object base;
    public final Object argument;

    public InitRunnable(int mode, Object base, Object argument) {
        this.mode = mode;
        this.base = base;
        this.argument = argument;
    }

    public final void run() {
        switch (this.mode) {
            case 0: {
                jh_2.a((Function1) this.base, (jh_2) this.argument);
                break;
            }
            default: {
                InitEngineActivity activity = (InitEngineActivity) this.base;
                InitEngineItem item = (InitEngineItem) this.argument;
                item.processing = false;
                // Position 0 is refreshed whichever item was passed in.
                activity.adapter.notifyItemChanged(0);
            }
        }
    }
}
