/*
 * Flips the agreement check box of AntivirusAgreementActivity on each click and keeps the continue
 * button's enabled state equal to the new checked state.
 */
package app.ui.listeners;

import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusAgreementActivity;

public final class AgreementCheckBoxListener implements View.OnClickListener {

    public final AntivirusAgreementActivity agreementActivity;

    public AgreementCheckBoxListener(AntivirusAgreementActivity antivirusAgreementActivity) {
        this.agreementActivity = antivirusAgreementActivity;
    }

    @Override
    public final void onClick(View view) {
        // Toggles the agreement; the continue button is enabled only while it is checked.
        AntivirusAgreementActivity antivirusAgreementActivity = this.agreementActivity;
        // The check box's checked field is read directly, so each click moves to the opposite
        // state: checked becomes unchecked with the button disabled, and unchecked becomes checked
        // with it enabled.
        if (antivirusAgreementActivity.agreementCheckBox.checked) {
            antivirusAgreementActivity.agreementCheckBox.setChecked(false);
            antivirusAgreementActivity.continueButton.setEnabled(false);
        } else {
            antivirusAgreementActivity.agreementCheckBox.setChecked(true);
            antivirusAgreementActivity.continueButton.setEnabled(true);
        }
    }
}
