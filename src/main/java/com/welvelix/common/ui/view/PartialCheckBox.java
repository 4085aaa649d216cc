/*
 * Shows a three-state check box using the platform's checkbox drawables. setCheckState stores the
 * state and picks the image, and the partial state reuses the checked image at half opacity.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A "select all" check box with three states: 1 all checked, 2 none checked, 3 some checked.
 */
public class PartialCheckBox extends AppCompatImageView {

    public static final int STATE_CHECKED = 1;
    public static final int STATE_UNCHECKED = 2;
    public static final int STATE_PARTIAL = 3;

    /**
     * Any value other than 1 or 3 is drawn as unchecked but still stored as given.
     */
    public int checkState = STATE_UNCHECKED;

    public PartialCheckBox(Context context) {
        this(context, null);
    }

    public PartialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs the setter so the unchecked image is shown from construction.
        setCheckState(STATE_UNCHECKED);
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int state) {
        this.checkState = state;
        if (state == STATE_CHECKED) {
            setImageResource(android.R.drawable.checkbox_on_background);
            setImageAlpha(255);
        } else if (state == STATE_PARTIAL) {
            setImageResource(android.R.drawable.checkbox_on_background);
            setImageAlpha(128);
        } else {
            setImageResource(android.R.drawable.checkbox_off_background);
            setImageAlpha(255);
        }
    }
}
