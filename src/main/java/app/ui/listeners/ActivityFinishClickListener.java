/*
 * Serves as a shared click handler: the int type chooses the action at click time, and the data
 * object is cast to the class that action needs. Types 0 and 1 finish an antivirus developer
 * screen or a WhatsApp cleaner screen. Type 2 opens a screen through ScreenLauncher from
 * AppDiaryActivity, and any other type toggles masking on a password field. Each type must be
 * paired with data of the matching class, or the cast throws ClassCastException when the view is
 * clicked.
 */
package app.ui.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import ora.lib.antivirus.ui.activity.AntivirusDeveloperActivity;
import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

import launcher.ScreenLauncher;

import uikit.PasswordEditorHelper;

public final class ActivityFinishClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int type;

    /**
     * Target of the action; its runtime class must match what the case for type expects.
     */
    public final Object data;

    public ActivityFinishClickListener(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AntivirusDeveloperActivity antivirusDeveloperActivity = (AntivirusDeveloperActivity) this.data;
                antivirusDeveloperActivity.finish();
                break;
            case 1:
                WhatsAppCleanerMainActivity whatsAppCleanerMainActivity = (WhatsAppCleanerMainActivity) this.data;
                whatsAppCleanerMainActivity.finish();
                break;
            case 2:
                AppDiaryActivity appDiaryActivity = (AppDiaryActivity) this.data;
                // getClass() makes a null data object fail with a NullPointerException before the
                // launch.
                appDiaryActivity.getClass();
                ScreenLauncher.open(appDiaryActivity);
                break;
            default:
                // Toggles password visibility while keeping the cursor position.
                PasswordEditorHelper passwordEditorHelper = (PasswordEditorHelper) this.data;
                TextView passwordView = passwordEditorHelper.passwordField;
                if (passwordView != null) {
                    // The caret position is read before the transformation method is swapped and
                    // put back afterwards, so the caret stays where it was; a negative value,
                    // which means there is no selection, is not restored.
                    int selectionEnd = passwordView.getSelectionEnd();
                    TextView currentView = passwordEditorHelper.passwordField;
                    if (currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordEditorHelper.passwordField.setTransformationMethod(null);
                    } else {
                        passwordEditorHelper.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordEditorHelper.passwordField.setSelection(selectionEnd);
                    }
                    // Runs after the swap so the icon matches the new masked or plain state.
                    passwordEditorHelper.updateToggleIcon();
                }
                break;
        }
    }
}
