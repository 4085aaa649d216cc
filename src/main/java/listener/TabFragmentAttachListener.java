/*
 * Passes each fragment attached to the browser's fragment manager to a TabPurgeListener that is
 * built once for the activity.
 */
package listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import browserui.TabPurgeListener;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;

/** Keeps at most ten tab fragments alive in the browser: see {@link TabPurgeListener}. */
public final class TabFragmentAttachListener implements FragmentOnAttachListener {
    public final TabPurgeListener purgeListener;

    public TabFragmentAttachListener(WebBrowserActivity activity) {
        this.purgeListener = new TabPurgeListener(activity);
    }

    @Override
    public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        // The fragment manager calls this for every attached fragment, tab or not, and each one is
        // handed to the purge listener.
        purgeListener.a(fragment);
    }
}
