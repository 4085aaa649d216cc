/*
 * Makes sure a single shared BreakInMonitor instance exists before the presenter-aware base
 * activity runs its onCreate.
 */
package com.welvelix.common.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import core.BreakInMonitor;
import mvp.AppView;

public abstract class ThemedBaseActivity<P> extends PresentableBaseActivity<P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lazily create the shared monitor instance
        if (BreakInMonitor.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (BreakInMonitor.class) {
                if (BreakInMonitor.instance == null) {
                    BreakInMonitor.instance = new BreakInMonitor();
                }
            }
        }

        super.onCreate(savedInstanceState);
    }
}
