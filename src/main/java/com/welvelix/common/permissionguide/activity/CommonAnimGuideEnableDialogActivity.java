/*
 * Shows a full-screen permission guide with a Lottie animation, an optional app icon, an HTML
 * description and a tap label, all driven by the extras that launch writes. Both opening and
 * closing run with no window transition, and onDestroy cancels the animation.
 */
package com.welvelix.common.permissionguide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.actions.ActivityFinishListener;

import app.permissionguide.PermissionSettingsProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import launcher.ScreenLauncher;

public class CommonAnimGuideEnableDialogActivity extends ThemedBaseActivity {
    public static final int DEFAULT_FLAG;
    public LottieAnimationView animationView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Writes the three extras that onCreate reads back; message is cast to CharSequence, which
     * selects the CharSequence overload of putExtra.
     */
    public static void launch(Context context, String message, String tapOneWord, boolean showAppIcon) {
        Intent intent = new Intent(context, CommonAnimGuideEnableDialogActivity.class);
        // Always set, so any Context, including non-activity ones, can start this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ShouldShowAppIcon", showAppIcon);
        intent.putExtra("Message", (CharSequence) message);
        intent.putExtra("TapOneWord", tapOneWord);
        context.startActivity(intent);
    }

    @Override
    public final void finish() {
        super.finish();
        // Placed after super.finish so no exit animation plays.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate and pairs with the override in finish, so the screen appears
        // without an enter animation.
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_anim_guide_enable);
        this.animationView = (LottieAnimationView) findViewById(R.id.lottie_animation);
        boolean showAppIcon = getIntent().getBooleanExtra("ShouldShowAppIcon", false);
        String message = getIntent().getStringExtra("Message");
        String tapOneWord = getIntent().getStringExtra("TapOneWord");
        findViewById(R.id.btn_got_it).setOnClickListener(new ActivityFinishListener(this, 0));
        ImageView imageView = (ImageView) findViewById(R.id.iv_icon);
        TextView descView = (TextView) findViewById(R.id.tv_desc);
        TextView tapTwoView = (TextView) findViewById(R.id.tv_tap_two);
        // The icon appears only when the launch asked for it.
        if (!showAppIcon) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // The drawable is loaded through the context held by the shared AppInfo rather than
            // through this activity.
            imageView.setImageDrawable(ContextCompat.getDrawable(((ScreenLauncher.AppInfo) PermissionSettingsProvider.getInstance().getAppInfo()).context, R.drawable.ic_launcher_big));
        }
        // A null or empty message leaves whatever text the layout defines; otherwise the string is
        // parsed as HTML, so markup such as bold tags shows as styling.
        if (!TextUtils.isEmpty(message)) {
            descView.setText(Html.fromHtml(message));
        }
        tapTwoView.setText(tapOneWord);
        this.animationView.playAnimation();
    }

    @Override
    public final void onDestroy() {
        LottieAnimationView lottieAnimationView = this.animationView;
        // The null check covers a destroy that arrives before onCreate assigned the view.
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        super.onDestroy();
    }
}
