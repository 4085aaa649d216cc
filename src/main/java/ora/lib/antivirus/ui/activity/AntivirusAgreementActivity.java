/*
 * Shows the antivirus agreement screen with the app name filled into the agreement text and the
 * checkbox pre-checked. Back presses are swallowed, so the user leaves only through the close or
 * continue buttons and their listeners.
 */
package ora.lib.antivirus.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import bc0.ContinueClickListener;

import cw.CloseClickListener;

import mvp.AppView;

import app.ui.listeners.AgreementCheckBoxListener;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.common.ui.view.ImageCheckBox;

public class AntivirusAgreementActivity extends AppBaseActivity<AppView> {

    public ImageCheckBox agreementCheckBox;
    public Button continueButton;
    public final AgreementCheckBoxListener clickListener = new AgreementCheckBoxListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_agreement);

        TextView agreementTextView = findViewById(R.id.tv_agreement);
        String appName = getString(R.string.app_name);
        // The agreement format string takes the app name twice, so the same value is passed for
        // both arguments.
        agreementTextView.setText(getString(R.string.trustlook_agreement, appName, appName));

        findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this, 1));

        agreementCheckBox = findViewById(R.id.v_check_box);
        agreementCheckBox.setOnClickListener(this.clickListener);
        // The checkbox and the acknowledge label share one listener instance, so a tap on either
        // goes through the same handler.
        findViewById(R.id.tv_acknowledge).setOnClickListener(clickListener);
        agreementCheckBox.setChecked(true);

        Button btnContinue = findViewById(R.id.btn_continue);
        // Kept in a field, unlike the close button, so code handed this activity can reach it
        // later.
        this.continueButton = btnContinue;
        btnContinue.setOnClickListener(new ContinueClickListener(this, 3));

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is dropped when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BlockBackPressCallback(true));
    }
}
