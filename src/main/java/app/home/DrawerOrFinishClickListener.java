/*
 * Each click either toggles the drawer or finishes the host, and the target fragment is cast to
 * HomeFragment or LorneTiaFragment to match the action. A mismatched pair throws
 * ClassCastException on click.
 */
package app.home;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import ora.security.ui.activity.MainActivity;
import lornetia.LorneTiaFragment;

/**
 * Action 0 toggles the drawer from HomeFragment. Any other action finishes the host activity of a
 * LorneTiaFragment.
 */
public final class DrawerOrFinishClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int action;

    public DrawerOrFinishClickListener(Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment)target;
                MainActivity mainActivity;
                // getActivity returns null once the fragment is detached, so a late click is
                // ignored.
                if ((mainActivity = (MainActivity)homeFragment.getActivity()) == null) {
                    return;
                }

                if (mainActivity.isFinishing()) {
                    return;
                }

                DrawerLayout drawerLayout = mainActivity.drawerLayout;
                NavigationView navigationView = mainActivity.navigationView;
                // The drawer's open state is read on each click, so repeated taps alternate
                // between an animated close and an open.
                if (drawerLayout.isDrawerOpen(navigationView)) {
                    mainActivity.drawerLayout.closeDrawer(mainActivity.navigationView, true);
                } else {
                    mainActivity.drawerLayout.openDrawer(mainActivity.navigationView);
                }
                break;
            }

            default: {
                LorneTiaFragment resultFragment = (LorneTiaFragment)target;
                Activity activity;
                // A detached fragment has no activity, and the click is then ignored.
                if ((activity = resultFragment.getActivity()) != null) {
                    activity.finish();
                }
            }
        }

    }
}
