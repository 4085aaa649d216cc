/*
 * Holds one untyped target whose meaning depends on the method called. onClick treats it as the
 * clipboard manager activity and starts its settings screen from it, while get treats it as a
 * layout anchor and appends it to an unsupported-anchor message. Calling a method that does not
 * match the stored target's type fails with ClassCastException.
 */
package app.battery.gradient;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import common.Callback;

import io.bidmachine.protobuf.rendering.Rendering;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerSettingsActivity;

public final class ClipboardSettingsClickListener implements Callback, TitleBar.ButtonClickListener {

    public final Object target;

    public ClipboardSettingsClickListener(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ClipboardManagerActivity clipboardActivity = (ClipboardManagerActivity) target;
        int i = ClipboardManagerActivity.DEFAULT_VALUE;
        clipboardActivity.startActivity(new Intent(clipboardActivity, ClipboardManagerSettingsActivity.class));
    }

    @Override
    public Object get() {
        return "Unsupported SourceAnchor - "
                + (Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) target;
    }
}
