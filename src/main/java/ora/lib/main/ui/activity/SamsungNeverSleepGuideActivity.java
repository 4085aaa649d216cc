/*
 * Shows a full-screen guide whose description names the app, with a single button wired to a
 * GuideClickListener. The window draws behind transparent system bars, and a registered back
 * callback swallows the back key, so the guide stays up until the button's listener acts.
 */
package ora.lib.main.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import guideactions.GuideClickListener;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

public class SamsungNeverSleepGuideActivity extends AppBaseActivity<AppView> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samsung_never_sleep_guide);
        // The layout shows through the status and navigation bars.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        final TextView tvDesc = (TextView) findViewById(R.id.tv_guide_desc);
        String cn = getResources().getString(antivirus.security.clean.master.battery.ora.R.string.app_name);
        // The app name fills the format argument of the guide message, so the text follows
        // whatever app_name resolves to in the current locale.
        String descText = getResources().getString(R.string.dialog_msg_samsung_never_sleep_guide, cn);
        tvDesc.setText(descText);

        final Button btnGotIt = (Button) findViewById(R.id.btn_got_it);
        btnGotIt.setOnClickListener(new GuideClickListener(this, 1));

        // The callback's handler is empty, so back presses are consumed and do nothing while it
        // stays enabled.
        getOnBackPressedDispatcher().addCallback(this, new SamsungNeverSleepGuideBackCallback(true));
    }
}
