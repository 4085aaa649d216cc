package recentappui;

import java.util.function.Supplier;

import app.recent.usage.RecentAppsFragment;

/** Builds the screen-time page of the recent-app screen. */
public final class ScreenTimeFragmentFactory implements Supplier {
    @Override
    public final Object get() {
        return new RecentAppsFragment();
    }
}
