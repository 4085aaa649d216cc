package com.welvelix.common.permissionguide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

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

    public static void launch(Context context, String str, String str2, boolean showAppIcon) {
        Intent intent = new Intent(context, CommonAnimGuideEnableDialogActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. It is always set, so any Context, including
        // non-activity ones, can start this activity.
        intent.addFlags(268435456);
        intent.putExtra("ShouldShowAppIcon", showAppIcon);
        // The cast selects the CharSequence overload. The stored value is still a String, so
        // getStringExtra reads it back.
        intent.putExtra("Message", (CharSequence) str);
        intent.putExtra("TapOneWord", str2);
        context.startActivity(intent);
    }

    @Override
    public final void finish() {
        super.finish();
        // No exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate so the enter animation is suppressed as well.
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_anim_guide_enable);
        this.animationView = (LottieAnimationView) findViewById(R.id.lottie_animation);
        boolean booleanExtra = getIntent().getBooleanExtra("ShouldShowAppIcon", false);
        String stringExtra = getIntent().getStringExtra("Message");
        String stringExtra2 = getIntent().getStringExtra("TapOneWord");
        findViewById(R.id.btn_got_it).setOnClickListener(new ActivityFinishListener(this, 0));
        ImageView imageView = (ImageView) findViewById(R.id.iv_icon);
        TextView textView = (TextView) findViewById(R.id.tv_desc);
        TextView textView2 = (TextView) findViewById(R.id.tv_tap_two);
        // 8 is GONE and 0 is VISIBLE; the icon appears only when the launch asked for it.
        if (!booleanExtra) {
            imageView.setVisibility(8);
        } else {
            imageView.setVisibility(0);
            imageView.setImageDrawable(x2.a_2.getDrawable(((ScreenLauncher.AppInfo) PermissionSettingsProvider.getInstance().getAppInfo()).context, R.drawable.ic_launcher_big));
        }
        // An empty or missing message keeps the layout's text; otherwise the text is parsed as
        // HTML.
        if (!TextUtils.isEmpty(stringExtra)) {
            textView.setText(Html.fromHtml(stringExtra));
        }
        // The TapOneWord extra feeds tv_tap_two.
        textView2.setText(stringExtra2);
        this.animationView.playAnimation();
    }

    @Override
    public final void onDestroy() {
        LottieAnimationView lottieAnimationView = this.animationView;
        // animationView is set only in onCreate, so it can still be null here.
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        super.onDestroy();
    }
}
