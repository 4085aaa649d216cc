package dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The speed test screen's waiting dialog (titled with the screen's title), which also answers
 * whether the screen's runtime permissions are granted.
 */
public final class LoadingDialog {
    public final Context context;
    public final int titleResId;
    public ProgressDialog dialog;

    public LoadingDialog(Context context, int titleResId) {
        this.context = context;
        this.titleResId = titleResId;
    }

    /** Builds the dialog; it is shown with show(). */
    public void init() {
        dialog = new ProgressDialog(context);
        dialog.setTitle(titleResId);
        dialog.setCancelable(false);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /** True when every one of the permissions is granted. */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
