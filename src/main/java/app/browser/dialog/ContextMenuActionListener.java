/*
 * Runs the action picked from a web element's options sheet. Each instance holds one option item
 * plus the element's id, url, title, description and referrer, all captured when the sheet was
 * built. On click it dismisses the sheet and switches on the option's numeric id. Depending on the
 * id it passes a value to the activity's presenter, copies to the clipboard, shares, or starts an
 * image download.
 */
package app.browser.dialog;

import android.view.View;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import contract.ItemUpdater;

import utils.PackageUtils;

import mvp.PresenterHolder;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public final class ContextMenuActionListener implements View.OnClickListener {
    public final WebElementOptionsFragment fragment;
    public final WebElementOptionsFragment.OptionItem optionItem;
    public final long menuItemId;
    public final String url;
    public final String title;
    public final String contentDescription;
    public final String referrerUrl;

    public ContextMenuActionListener(WebElementOptionsFragment webElementOptionsFragment, WebElementOptionsFragment.OptionItem optionItem, long menuItemId, String url, String title, String contentDescription, String referrerUrl) {
        this.fragment = webElementOptionsFragment;
        this.optionItem = optionItem;
        this.menuItemId = menuItemId;
        this.url = url;
        this.title = title;
        this.contentDescription = contentDescription;
        this.referrerUrl = referrerUrl;
    }

    @Override
    public final void onClick(View view) {
        WebBrowserActivity activity = (WebBrowserActivity) this.fragment.getActivity();
        // A detached fragment has no activity, and then no action runs.
        if (activity != null) {
            this.fragment.dismissDialog(activity);
            int id = this.optionItem.id;
            PresenterHolder<ItemUpdater> presenterHolder = activity.presenterHolder;
            switch (id) {
                case 1:
                    // Ids 1 and 21 both call updateItem with the same menuItemId. Id 1 passes the
                    // url and id 21 passes the title.
                    presenterHolder.getPresenter().updateItem(this.menuItemId, this.url);
                    return;
                case 2:
                    PackageUtils.copyToClipboard(activity, "url", this.url);
                    // The copy has already happened at this point. The "copied" toast only appears
                    // when PackageUtils.isToastEnabled() returns true.
                    if (PackageUtils.isToastEnabled()) {
                        Toast.makeText(activity, R.string.copied, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                case 3:
                    // Id 3 copies the element's description text, not its url.
                    PackageUtils.copyToClipboard(activity, "text", this.contentDescription);
                    if (PackageUtils.isToastEnabled()) {
                        Toast.makeText(activity, R.string.copied, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                case 4:
                    // Share sends the description together with the url.
                    PackageUtils.share(activity, this.contentDescription, this.url);
                    return;
                case 21:
                    presenterHolder.getPresenter().updateItem(this.menuItemId, this.title);
                    return;
                case 22:
                    activity.downloadFileWithPermission(this.title, "image/*", null, this.referrerUrl);
                    return;
                // Any other id does nothing beyond the dismissal already done.
                default:
                    return;
            }
        }
    }
}
