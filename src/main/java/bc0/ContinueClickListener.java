package bc0;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusAgreementActivity;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

/**
 * Continue button of the antivirus agreement screen (kind 3, and any other kind): records that the
 * user agreed, then goes on to the virus scan and closes the agreement screen.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ContinueClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AntivirusAgreementActivity activity = (AntivirusAgreementActivity) target;
        SharedPreferences preferences = activity.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        if (preferences != null) {
            preferences.edit().putBoolean("antivirus_agreement_agreed", true).apply();
        }
        activity.startActivity(new Intent(activity, PrepareScanVirusActivity.class));
        activity.finish();
    }
}
