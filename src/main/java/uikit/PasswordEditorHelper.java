package uikit;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/** A password field with an eye button that shows or masks the text. */
public class PasswordEditorHelper {
    public final EditText passwordField;
    public final ImageView toggleView;
    public final int shownIconRes;
    public final int hiddenIconRes;

    public PasswordEditorHelper(EditText passwordField, ImageView toggleView, int shownIconRes, int hiddenIconRes) {
        this.passwordField = passwordField;
        this.toggleView = toggleView;
        this.shownIconRes = shownIconRes;
        this.hiddenIconRes = hiddenIconRes;
        updateToggleIcon();
    }

    /** Whether the text is masked. */
    public boolean isMasked() {
        return passwordField != null
                && passwordField.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** The eye button shows the state the field is in. */
    public void updateToggleIcon() {
        if (toggleView != null) {
            toggleView.setImageResource(isMasked() ? hiddenIconRes : shownIconRes);
        }
    }
}
