/*
 * Two screens share this listener class, and the integer kind picks which one a click acts on. The
 * target is stored as Object and cast inside onClick, so the kind given to the constructor must
 * match the target's real type, or the cast throws ClassCastException.
 */
package app.ui.callback2;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;

import textinput.SearchBarController;

/**
 * Shared click listener: kind 0 closes the recycle bin screen, any other kind clears the search text.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                Activity activity = (FileRecycleBinActivity) this.target;
                activity.finish();
                return;
            }
            default: {
                SearchBarController controller = (SearchBarController) this.target;
                EditText editText = controller.editText;
                // With no edit text, nothing is cleared and refreshState is skipped. A null
                // Editable still lets refreshState run, so the controller updates its state either
                // way.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller.refreshState();
                }
                return;
            }
        }
    }
}
