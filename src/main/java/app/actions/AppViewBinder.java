/*
 * Serves two roles over one stored object. As a dialog view binder it treats the object as a
 * ScreenLauncher.AppInfo and fills three image views. As a Callback it treats the same object as a
 * String and builds a message from it.
 */
package app.actions;

import android.view.View;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.CommonDialog;

import compat.ResourceHelper;

import launcher.ScreenLauncher;

import callback.Callback;

import text.StringUtils;

public final class AppViewBinder implements CommonDialog.Builder.ViewBinder, Callback {

    public final Object data;

    public AppViewBinder(Object data) {
        this.data = data;
    }

    @Override
    public void bindView(View v) {
        // This cast requires the constructor to have received an AppInfo. An instance built around
        // a String fails here with ClassCastException.
        ScreenLauncher.AppInfo data = (ScreenLauncher.AppInfo) this.data;
        ((ImageView)v.findViewById(R.id.iv_background_panel)).setColorFilter(data.getBackgroundColor());
        ((ImageView)v.findViewById(R.id.iv_app)).setImageDrawable(data.getAppDrawable());
        ((ImageView)v.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_app_icon)).setImageDrawable(ResourceHelper.getDrawable(data.context, R.drawable.ic_launcher_big));
    }

    @Override
    public Object get() {
        // Here the data object must be a String, or the cast throws. It goes between the two fixed
        // message parts.
        return StringUtils.concat("Network (", (String) this.data, ") adUnit register fail: format not provided");
    }
}
