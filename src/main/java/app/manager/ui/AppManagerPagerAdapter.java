/*
 * Provides the four app-manager pages, each a new AppInstallReceiver fragment that gets its order
 * type and sort direction in its arguments. Lookups scan the FragmentManager's current fragments
 * by orderType instead of keeping references, so they also find fragments the system has
 * recreated. refreshFragmentVisibility keeps each fragment's rootView and adapter.initialLoad in
 * step with the host's loading state.
 */
package app.manager.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.manager.presenter.AppInstallReceiver;
import app.manager.view.AppManagerView;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ui.pager.BasePagerAdapter;

public final class AppManagerPagerAdapter extends BasePagerAdapter {
    /**
     * Page index maps one-to-one to order type; createFragment indexes this array, so it matches
     * getItemCount's 4.
     */
    public static final int[] orderTypes = {0, 1, 2, 3};
    public final FragmentManager fragmentManager;

    public AppManagerPagerAdapter(AppManagerActivity activity) {
        super(activity);
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    @Override
    public final Fragment createFragment(int n) {
        int orderType = orderTypes[n];
        boolean bl = orderType == 0;
        Fragment fragment = new AppInstallReceiver();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        // Only order type 0 starts sorted ascending.
        bundle.putBoolean("is_sort_asc", bl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return 4;
    }

    public final AppInstallReceiver getFragmentAt(int n) {
        // Pages 0 to 3 map to themselves and anything else to -1, which no created fragment has,
        // so the scan returns null.
        n = n != 0 ? (n != 1 ? (n != 2 ? (n != 3 ? -1 : 3) : 2) : 1) : 0;
        Iterator<Fragment> iterator = this.fragmentManager.getFragments().iterator();
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            // Returns the first fragment with a matching type, or null when that page has not been
            // attached yet.
            if (!(fragment instanceof AppInstallReceiver) || ((AppInstallReceiver) fragment).orderType != n) continue;
            return (AppInstallReceiver) fragment;
        }
        return null;
    }

    /** The tab at this page, whose sort order the tab title toggles (same as getFragmentAt). */
    public final AppInstallReceiver getSorter(int n) {
        return getFragmentAt(n);
    }

    public final ArrayList getAllFragments() {
        ArrayList<AppInstallReceiver> arrayList = new ArrayList<AppInstallReceiver>();
        Iterator<Fragment> iterator = this.fragmentManager.getFragments().iterator();
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            if (!(fragment instanceof AppInstallReceiver)) continue;
            arrayList.add((AppInstallReceiver) fragment);
        }
        return arrayList;
    }

    /**
     * Skips fragments whose activity is not an AppManagerView or whose rootView is null. While
     * loading, rootView is shown and initialLoad is set so the list's empty view stays hidden;
     * after loading, rootView is hidden and the empty view can appear.
     */
    public final void refreshFragmentVisibility() {
        Iterator iterator = this.getAllFragments().iterator();
        while (iterator.hasNext()) {
            AppInstallReceiver appInstallReceiver = (AppInstallReceiver) iterator.next();
            FragmentActivity fragmentActivity = appInstallReceiver.getActivity();
            if (!(fragmentActivity instanceof AppManagerView)) continue;
            boolean bl = ((AppManagerView) fragmentActivity).isLoading();
            View rootView = appInstallReceiver.rootView;
            if (rootView == null) continue;
            if (bl) {
                appInstallReceiver.adapter.initialLoad = true;
                rootView.setVisibility(View.VISIBLE);
                continue;
            }
            appInstallReceiver.adapter.initialLoad = false;
            rootView.setVisibility(View.GONE);
        }
    }
}
