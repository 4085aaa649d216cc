package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout with the layout inflater of the context of a parent view. */
public final class c_2 {
    private c_2() {
    }

    /** Inflates layoutRes with the parent's context into root, attaching it when attach is set. */
    public static View b(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }
}
