/*
 * Shows one photo's location on a map page loaded from app assets into a WebView, with a titled
 * bar whose close button finishes the screen. The photo path and coordinates come from the
 * launching intent and go to MapWebViewClient along with the page. A missing intent finishes the
 * screen instead. The WebView is torn down in onDestroy.
 */
package ora.lib.garvevel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import app.garvevel.ui.FinishActivityClickListener;
import app.garvevel.ui.MapWebViewClient;

import app.lifecycle.Analytics;

public class GarveVelLocationActivity extends AppBaseActivity<AppView> {

    public static final int DEFAULT_INT = 0;
    public WebView mWebView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_privacy_location);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setCloseClickListener(new FinishActivityClickListener(this, DEFAULT_INT));
        titleBarConfigure.setTitle(R.string.location_map);
        titleBarConfigure.apply();

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            String photoPath = intent.getStringExtra("photo_path");
            // Missing extras fall back to 0, so an intent without coordinates places the map at 0,
            // 0.
            double longitude = intent.getDoubleExtra("location_longitude", DEFAULT_INT);
            double latitude = intent.getDoubleExtra("location_latitude", DEFAULT_INT);

            mWebView = findViewById(R.id.v_webview);
            // JavaScript is switched on before the page loads so the asset page's scripts can run.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl("file:///android_asset/photo_privacy/map.html");
            mWebView.setWebViewClient(new MapWebViewClient(photoPath, latitude, longitude));
        }

        Analytics.getInstance().logEvent("PGV_GarveVelLocationActivity", null);
    }

    @Override
    public final void onDestroy() {
        // Stays null when onCreate took the missing-intent branch, so the guard skips destroy.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
