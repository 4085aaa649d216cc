package app.common;

import java.util.List;

import app.recent.usage.RecentAppLaunchFragment;

/**
 * A delayed job whose target depends on kind. Kind 2: shows the filtered launch list (argument) in
 * the list of the RecentAppLaunchFragment (target).
 */
public final class SwitchingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchingRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        RecentAppLaunchFragment fragment = (RecentAppLaunchFragment) target;
        fragment.adapter.submitList((List) argument);
    }
}
