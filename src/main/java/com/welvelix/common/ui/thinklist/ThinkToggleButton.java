/*
 * Wraps SwitchCompat so that only toggle(), the path a user tap takes, reports the new state to
 * the one registered listener. setChecked and its turnOn, turnOff, switchOn, switchOff and
 * setToggled forms change the state without telling anyone.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch. A tap by the user flips it and tells the listener; turnOn/turnOff and the
 * other setters change it quietly.
 */
public class ThinkToggleButton extends SwitchCompat {

    public interface OnToggleChangedListener {
        void onToggleChanged(ThinkToggleButton button, boolean isOn);
    }

    /**
     * Null means taps still flip the switch but nobody is told.
     */
    public OnToggleChangedListener listener;

    public ThinkToggleButton(Context context) {
        super(context);
    }

    public ThinkToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThinkToggleButtonListener(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    public boolean isToggleOn() {
        return isChecked();
    }

    public void turnOn(boolean animate) {
        setChecked(true);
    }

    public void turnOff(boolean animate) {
        setChecked(false);
    }

    public void switchOn(boolean animate) {
        turnOn(animate);
    }

    public void switchOff(boolean animate) {
        turnOff(animate);
    }

    public void setToggled(boolean on) {
        setChecked(on);
    }

    @Override
    public void toggle() {
        // The state flips first, so the listener gets the value after the change: a switch that
        // was off reports true.
        super.toggle();
        if (listener != null) {
            listener.onToggleChanged(this, isChecked());
        }
    }
}
