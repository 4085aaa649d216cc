/*
 * Builds a vertical list of three text rows, each of which starts another app lock screen when
 * tapped.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import antivirus.security.clean.master.battery.ora.R;


/** The "advanced" page of the app lock main screen: lock settings, break-in alerts, disguise lock. */
public class AdvancedSettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Each screen is named by a class-name string, so a wrong or renamed name only fails, with
        // ActivityNotFoundException, when its row is tapped.
        addRow(root, R.string.settings, "ora.lib.applock.ui.activity.AppLockSettingsActivity");
        addRow(root, R.string.title_break_in_alerts, "ora.lib.applock.ui.activity.BreakInAlertListActivity");
        addRow(root, R.string.title_disguise, "ora.lib.applock.ui.activity.DisguiseLockActivity");
        return root;
    }

    private void addRow(LinearLayout root, int titleRes, String screen) {
        TextView row = new TextView(root.getContext());
        // This is 16 dp in pixels, truncated to an int: at a density of 2.75 it gives 44.
        int padding = (int) (16 * root.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setText(titleRes);
        // The intent is built from the tapped view's context and started through the fragment.
        row.setOnClickListener(v -> startActivity(new Intent().setClassName(v.getContext(), screen)));
        // Each row fills the width, and its height fits the text.
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
