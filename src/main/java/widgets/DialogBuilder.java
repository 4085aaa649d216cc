package widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Builds a plain dialog around a custom content view (the app's own layouts draw title and buttons). */
public final class DialogBuilder {
    public final Context context;
    public View view;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public Dialog create() {
        return new AlertDialog.Builder(context).setView(view).create();
    }
}
