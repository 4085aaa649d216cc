/*
 * Hosts a dialog fragment over a blank full-screen frame. Subclasses supply initContent, which
 * runs after the frame becomes the content view, and both entering and finishing use no transition
 * animation.
 */
package com.welvelix.common.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import listener.ActivityClickListener;
import mvp.AppView;

/**
 * An empty Activity for DialogFragments to attach to.
 */
public abstract class DialogFragmentActivity<P extends AppView> extends ThemedBaseActivity<P> {

    public static final int FLAGS_NONE = 0;

    public abstract void initContent();

    @Override
    public final int getContentLayoutId() {
        // No layout resource is given here, because onCreate sets a plain FrameLayout as the
        // content instead.
        return FLAGS_NONE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passing 0 for both the enter and exit animations suppresses the transition; finish does
        // the same after super.finish.
        overridePendingTransition(FLAGS_NONE, FLAGS_NONE);
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View rootView = new FrameLayout(this);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        rootView.setOnClickListener(new ActivityClickListener(this, 2));
        setContentView(rootView);
        initContent();
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(FLAGS_NONE, FLAGS_NONE);
    }
}
