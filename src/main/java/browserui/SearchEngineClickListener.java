/*
 * Handles a pick in the search engine dialog: it closes the dialog, stores the engine string at
 * the chosen index under "search_engine" in the "secure_browser" preferences, then has the
 * settings activity reload its settings.
 */
package browserui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import ora.lib.oblebex.ui.activity.WebBrowserSettingsActivity;

public final class SearchEngineClickListener implements DialogInterface.OnClickListener {
    public final WebBrowserSettingsActivity.SearchEngineDialog fragment;
    public final String[] engines;

    public SearchEngineClickListener(WebBrowserSettingsActivity.SearchEngineDialog dialogFragment, String[] engines) {
        this.fragment = dialogFragment;
        this.engines = engines;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        WebBrowserSettingsActivity.SearchEngineDialog fragment = this.fragment;
        WebBrowserSettingsActivity webBrowserSettingsActivity = (WebBrowserSettingsActivity) fragment.getActivity();
        // If the fragment is no longer attached to an activity, the click is dropped and nothing
        // is saved or dismissed.
        if (webBrowserSettingsActivity == null) {
            return;
        }
        fragment.dismissSafely(webBrowserSettingsActivity);
        // which indexes straight into the array given at construction, so the dialog's items must
        // be listed in the same order as engines.
        String engine = this.engines[which];
        SharedPreferences sharedPreferences = webBrowserSettingsActivity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            edit.putString("search_engine", engine);
            edit.apply();
        }
        webBrowserSettingsActivity.loadSettings();
    }
}
