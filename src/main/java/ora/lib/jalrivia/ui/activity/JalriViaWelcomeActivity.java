/*
 * Entry screen for photo compression, built on BaseScanActivity. onCreate sets the title bar and
 * the start button, then calls checkAndRequestPermissions. startScan enables the start button and
 * onScanAborted closes the screen. The result hook is empty, and both ad placement getters return
 * null.
 */
package ora.lib.jalrivia.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.os.Bundle;
import android.widget.Button;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.handlers.ClickListener;

import com.welvelix.common.ui.view.TitleBar;

import app.bridge.WelcomeClickListener;

import ora.lib.common.ui.activity.BaseScanActivity;

public class JalriViaWelcomeActivity extends BaseScanActivity<mvp.AppView> implements AdActivityCallbacks {
    public static final int DEFAULT_CODE = 0;
    public Button startButton;

    @Override
    public final int getScanType() {
        return R.string.title_photo_compress;
    }

    @Override
    public final void showTaskResult() {
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final String getFirstAdPlacement() {
        return null;
    }

    @Override
    public final void startScan() {
        // The only place in this class that changes whether the start button is enabled.
        this.startButton.setEnabled(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compress_welcome);

        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitleRes(R.string.title_photo_compress);
        titleBarConfigure.setBackClickListener(new ClickListener(this, 3));
        titleBarConfigure.apply();

        this.startButton = findViewById(R.id.btn_start);
        this.startButton.setOnClickListener(new WelcomeClickListener(this, 1));

        // Called last, after startButton is assigned, since startScan sets its enabled state.
        checkAndRequestPermissions();
    }

    @Override
    public final void onScanAborted() {
        finish();
    }
}
