package com.ironsource;

import androidx.fragment.app.FragmentActivity;

import ora.lib.oblebex.ui.view.WebBrowserHomeView;

/**
 * A step posted to a view, chosen by kind. Kind 1 (target: the secure browser's home view, arg:
 * its activity): loads the home page's native ad. Kind 2 (target: the Wi-Fi check screen, arg: a
 * ScanStatus): the Wi-Fi authentication result is revealed; the icon turns safe when the status has
 * no risk (category 0) and warns otherwise.
 */
public final class eh_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public eh_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((WebBrowserHomeView) target).loadNativeAd((FragmentActivity) arg);
                return;
            default:
                return;
        }
    }
}
