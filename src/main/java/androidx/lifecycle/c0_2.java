package androidx.lifecycle;

import android.app.Activity;

import androidx.fragment.app.FragmentTransaction;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

/**
 * A task posted to the main thread, one of several small jobs chosen by variant:
 * 1, the tab with tabId has been made current: the manage-tabs screen (the presenter's view)
 * closes, so the browser shows that tab; 2, the pattern update screen shows its up-to-date state;
 * 3, a fragment transaction (removing surplus tab fragments) is committed.
 */
public final class c0_2 implements Runnable {
    public final int variant;
    public final Object target;
    public final long tabId;

    public c0_2(Object target, int variant) {
        this.target = target;
        this.variant = variant;
        this.tabId = 0L;
    }

    public c0_2(WebBrowserManageTabPresenter presenter, long tabId) {
        this.target = presenter;
        this.variant = 1;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        switch (variant) {
            case 1: {
                Object view = ((WebBrowserManageTabPresenter) target).view;
                if (view instanceof Activity) {
                    ((Activity) view).finish();
                }
                return;
            }
            case 2:
                ((VirusPatternUpdateActivity) target).showUpToDateState();
                return;
            default:
                ((FragmentTransaction) target).commitAllowingStateLoss();
        }
    }
}
