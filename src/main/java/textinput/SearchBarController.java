package textinput;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Drives a search bar: its text field, and the icon beside it (shown while the field is empty,
 * hidden while there is text to clear).
 */
public class SearchBarController {
    public final EditText editText;
    public final IconLayout iconLayout;
    public boolean active;

    /** The search bar's icon. */
    public static class IconLayout {
        public final View iconView;

        public IconLayout(View iconView) {
            this.iconView = iconView;
        }

        public void setIconVisible(boolean visible) {
            if (iconView != null) {
                iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public SearchBarController(EditText editText, View iconView) {
        this.editText = editText;
        this.iconLayout = new IconLayout(iconView);
    }

    /** Active: the field takes focus and the keyboard opens; inactive: both go. */
    public void setActive(boolean active) {
        this.active = active;
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (active) {
            editText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            editText.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
        refreshState();
    }

    /** Shows the icon while the field is empty. */
    public void refreshState() {
        Editable text = editText == null ? null : editText.getText();
        iconLayout.setIconVisible(TextUtils.isEmpty(text));
    }
}
