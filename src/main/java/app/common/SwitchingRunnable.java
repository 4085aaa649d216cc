package app.common;

import java.util.List;

import app.recent.usage.RecentAppLaunchFragment;

/**
 * A delayed job whose target depends on kind. Kind 2: shows the filtered launch list (b) in the
 * list of the RecentAppLaunchFragment (a).
 */
public final class SwitchingRunnable implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public SwitchingRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        RecentAppLaunchFragment fragment = (RecentAppLaunchFragment) a;
        fragment.adapter.submitList((List) b);
    }
}
