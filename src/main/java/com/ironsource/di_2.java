package com.ironsource;

import ora.lib.widget.activity.WidgetFunctionActivity;

/** Posted by the widget screen 5 s after each refresh: redraws the widget previews. */
public final class di_2 implements Runnable {
    public final WidgetFunctionActivity activity;
    public final int kind;

    public di_2(WidgetFunctionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.refreshWidgets();
    }
}
