/*
 * Shows one break-in alert full-screen. It reads the alert time, photo path and package name from
 * the launching intent. It fills in a description carrying the app's name and a formatted time,
 * then loads the app icon and the intruder photo into their views through two separate image
 * requests. The back button and taps on the photo are handed to listeners that are given this
 * activity.
 */
package ora.lib.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.c_2;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.view.TitleBar;

import g50.ImageRequest;

import app.ui.listeners.CloseOrPickFileClickListener;
import app.ui.listeners.ViewActionClickListener;

import app.applock.model.AppIconModel;

import ui.util.ViewUtils;

import androidx.core.content.ContextCompat;

public class BreakInAlertDetailActivity extends AppLockSecureBaseActivity {
    /**
     * Used when the intent carries no "time" extra, so a missing time is read as 0.
     */
    public static final int UNSET_VALUE = 0;

    public TitleBar titleBar;
    public RelativeLayout intruderInfoLayout;
    public String packageName;
    public long alertTime;
    public String photoPath;
    public boolean isLoaded = false;
    public boolean titleBarVisible = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so that the layout is first laid out
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_break_in_alert_detail);
        Intent intent = getIntent();
        alertTime = intent.getLongExtra("time", UNSET_VALUE);
        photoPath = intent.getStringExtra("photo_path");
        packageName = intent.getStringExtra("package_name");
        titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        int color = ContextCompat.getColor(this, R.color.bg_photo_image_view_bar);
        // The color is assigned on the title bar itself before apply(), which then draws the bar
        // with it.
        titleBar.backgroundColor = color;
        titleBarConfigure.setBackButtonClickListener(
                new CloseOrPickFileClickListener(this, 1));
        titleBarConfigure.apply();
        intruderInfoLayout = (RelativeLayout) findViewById(R.id.rl_intruder_info);
        final PhotoView photoView = (PhotoView) findViewById(R.id.photo_view);
        photoView.setOnClickListener(
                new ViewActionClickListener(this, 1));
        ImageView appIcon = (ImageView) findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_app_icon);
        TextView textTime = (TextView) findViewById(R.id.tv_time);
        TextView textDesc = (TextView) findViewById(R.id.tv_desc);
        AppIconModel appIconModel = new AppIconModel(packageName);
        appIconModel.load(this);
        String appName = appIconModel.appName;
        // An unknown package or a blank label falls back to "App", so the tip sentence is never
        // left with an empty name.
        if (TextUtils.isEmpty(appName)) {
            appName = "App";
        }
        // The tip string is parsed as HTML, so markup in the resource is rendered as styled text.
        textDesc.setText(Html.fromHtml(getString(R.string.break_in_alert_tip, appName)));
        textTime.setText(ViewUtils.formatDate(this, alertTime));
        // The first request loads the icon from the app model into the small image view; the
        // second loads the photo file path into the zoomable PhotoView.
        ImageRequest request = (ImageRequest) c_2.b(this).d(this);
        request.w(appIconModel).N(appIcon);
        request = (ImageRequest) c_2.b(this).d(this);
        request.x(photoPath).N(photoView);
    }
}
