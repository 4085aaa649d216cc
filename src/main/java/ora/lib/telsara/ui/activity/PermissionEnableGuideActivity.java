/*
 * Shows a full-screen permission guide that fades in, fills its description with the app's display
 * name and hands the primary button to a TaskActivityActionListener. Back presses are blocked by a
 * no-op callback, so the screen closes only through that action or finish.
 */
package ora.lib.telsara.ui.activity;

import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import app.task2.TaskActivityActionListener;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.telsara.ui.view.PermissionEnableGuideView;

public class PermissionEnableGuideActivity extends AppBaseActivity<AppView> {

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, so the guide closes with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.guide_dialog_fade_in, 0);
        setContentView(R.layout.activity_permission_enable_guide);
        PermissionEnableGuideView guideView = findViewById(R.id.v_guide_enable_permission);
        guideView.setText(getString(R.string.desc_tutorial_open, getString(R.string.app_name_big_case)));
        guideView.setOnPrimaryButtonClicked(new TaskActivityActionListener(this, 3));

        // Back press handling
        getOnBackPressedDispatcher().addCallback(this, new GuideBackPressCallback(true));
    }
}
