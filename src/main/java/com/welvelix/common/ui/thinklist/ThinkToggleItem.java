package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.view.View;

import listitem.DeveloperItem;

/**
 * A list row with a title and a switch. A tap asks the listener first (it may refuse, for example
 * to open a dialog instead), then flips the switch and reports the new state.
 */
public class ThinkToggleItem extends DeveloperItem {

    /**
     * Asked before a row's switch is flipped (row id, state before the tap) and told after (row id, new state). Implementations
     * override the methods that their code names; the others forward down the chain.
     */
    public interface ToggleButtonClickListener {
        default boolean a(int id, boolean isOn) {
            return onBeforeToggle(id, isOn);
        }

        default boolean onBeforeToggle(int id, boolean isOn) {
            return shouldToggle(id, isOn);
        }

        default boolean shouldToggle(int id, boolean isOn) {
            return onToggleClicked(id, isOn);
        }

        default boolean onToggleClicked(int id, boolean isOn) {
            return onToggleClick(id, isOn);
        }

        default boolean onToggleClick(int id, boolean isOn) {
            return true;
        }

        default void b(int id, boolean isOn) {
            onToggle(id, isOn);
        }

        default void onToggle(int id, boolean isOn) {
            onToggled(id, isOn);
        }

        default void onToggled(int id, boolean isOn) {
            onToggleChanged(id, isOn);
        }

        default void onToggleChanged(int id, boolean isOn) {
            onToggleButtonClicked(id, isOn);
        }

        default void onToggleButtonClicked(int id, boolean isOn) {
        }
    }

    public final ThinkToggleButton toggleButton;
    public ToggleButtonClickListener toggleButtonClickListener;

    public ThinkToggleItem(Context context, int id, String title, boolean isOn) {
        super(context, id);
        setTitle(title);
        toggleButton = new ThinkToggleButton(context);
        toggleButton.setClickable(false);
        toggleButton.setFocusable(false);
        toggleButton.setChecked(isOn);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(8);
        addView(toggleButton, params);
    }

    public void setToggleButtonClickListener(ToggleButtonClickListener listener) {
        this.toggleButtonClickListener = listener;
    }

    public void setToggleButtonStatus(boolean isOn) {
        toggleButton.setChecked(isOn);
    }

    public boolean getToggleButtonStatus() {
        return toggleButton.isChecked();
    }

    @Override
    public void onClick(View view) {
        boolean newState = !toggleButton.isChecked();
        int id = getId();
        if (toggleButtonClickListener != null && !toggleButtonClickListener.a(id, toggleButton.isChecked())) {
            return;
        }
        toggleButton.setChecked(newState);
        if (toggleButtonClickListener != null) {
            toggleButtonClickListener.b(id, newState);
        }
        super.onClick(view);
    }
}
