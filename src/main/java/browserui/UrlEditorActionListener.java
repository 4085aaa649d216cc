/*
 * Turns a Done action or an Enter key in the URL field into a navigation: the typed text goes
 * through buildUrl and the result is opened by the presenter.
 */
package browserui;

import android.view.KeyEvent;
import android.widget.TextView;

import ora.lib.oblebex.ui.activity.WebBrowserEditUrlActivity;

public final class UrlEditorActionListener implements TextView.OnEditorActionListener {
    public final WebBrowserEditUrlActivity activity;

    public UrlEditorActionListener(WebBrowserEditUrlActivity webBrowserEditUrlActivity) {
        this.activity = webBrowserEditUrlActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        WebBrowserEditUrlActivity webBrowserEditUrlActivity = this.activity;
        // 6 is IME_ACTION_DONE, 66 is KEYCODE_ENTER
        if (actionId != 6) {
            // Any other action id with a null KeyEvent or another key is ignored; returning false
            // leaves the event to the framework's default handling.
            if (keyEvent == null || keyEvent.getKeyCode() != 66) {
                return false;
            }
        }
        webBrowserEditUrlActivity.presenterDelegate.getPresenter().openUrl(WebBrowserEditUrlActivity.buildUrl(webBrowserEditUrlActivity, webBrowserEditUrlActivity.urlEditText.getText().toString()));
        return true;
    }
}
