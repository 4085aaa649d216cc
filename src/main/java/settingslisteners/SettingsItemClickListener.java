/*
 * Handles taps on browser settings rows, choosing the action by row id. Id 2 opens the search
 * engine dialog with the saved engine passed as an argument. Id 4 opens the clear-cookies dialog.
 * Other ids do nothing.
 */
package settingslisteners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import listitem.DeveloperItem;
import ora.lib.oblebex.ui.activity.WebBrowserSettingsActivity;

/**
 * Rows of the browser settings screen: row 2 opens the search engine choice (with the saved
 * engine checked), row 4 asks whether to clear the cookies.
 */
public final class SettingsItemClickListener implements DeveloperItem.OnItemClickListener {
    public final WebBrowserSettingsActivity activity;

    public SettingsItemClickListener(WebBrowserSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, int id) {
        // The position argument is not read; only the row id picks the action.
        if (id == 2) {
            SharedPreferences prefs = activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
            // "Google" is used both when there are no preferences and when no engine has been
            // saved yet.
            String current = prefs == null ? "Google" : prefs.getString("search_engine", "Google");
            WebBrowserSettingsActivity.SearchEngineDialog dialog = new WebBrowserSettingsActivity.SearchEngineDialog();
            Bundle args = new Bundle();
            args.putString("current_search_engine", current);
            dialog.setArguments(args);
            // The tag names the dialog in the fragment manager.
            dialog.showSafely(activity, "SearchEngineDialog");
        } else if (id == 4) {
            new WebBrowserSettingsActivity.ClearCookiesDialog().showSafely(activity, "ClearCookiesDialog");
        }
    }
}
