/*
 * Base class for the browser screens. It sets the browser status-bar color on creation and, on
 * every start, adds or clears FLAG_SECURE according to the "allow_screenshot" setting in the
 * "secure_browser" preferences.
 */
package ora.lib.oblebex.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

public abstract class WebBrowserBaseActivity<P extends AppView> extends AppBaseActivity<P> {
    @Override
    public final int getContentLayoutId() {
        return 15;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarColor = ContextCompat.getColor(this, R.color.bg_browser);
        getWindow().setStatusBarColor(statusBarColor);
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences preferences = getSharedPreferences("secure_browser", MODE_PRIVATE);
        // A missing preferences object or an absent key means screenshots are blocked. Because
        // this is checked on each start, a changed setting takes effect the next time the screen
        // returns.
        boolean blockScreenshot = preferences == null
                ? true
                : !preferences.getBoolean("allow_screenshot", false);

        if (blockScreenshot) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
