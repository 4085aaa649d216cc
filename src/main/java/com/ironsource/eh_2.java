package com.ironsource;

import androidx.fragment.app.FragmentActivity;

import ora.lib.oblebex.ui.view.WebBrowserHomeView;

/**
 * A step posted to a view, chosen by kind. Kind 1 (target: the secure browser's home view, arg:
 * its activity): loads the home page's native ad. Kind 2 (the Wi-Fi security check's auth icon)
 * is added once the Wi-Fi check screen compiles; it does nothing yet.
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
