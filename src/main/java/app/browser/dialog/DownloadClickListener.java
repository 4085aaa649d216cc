/*
 * Handles the download sheet's confirm button. It closes the sheet and passes the four values
 * captured at construction to WebBrowserActivity.downloadFileWithPermission.
 * DownloadConfirmFragment fills the contentDisposition slot with the file name it reads from its
 * arguments.
 */
package app.browser.dialog;

import android.view.View;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadConfirmFragment fragment;
    public final String url;
    public final String mimeType;
    public final String contentDisposition;
    public final String referrerUrl;

    public DownloadClickListener(DownloadConfirmFragment downloadConfirmFragment, String url, String mimeType, String contentDisposition, String referrerUrl) {
        this.fragment = downloadConfirmFragment;
        this.url = url;
        this.mimeType = mimeType;
        this.contentDisposition = contentDisposition;
        this.referrerUrl = referrerUrl;
    }

    @Override
    public final void onClick(View view) {
        WebBrowserActivity activity = (WebBrowserActivity) this.fragment.getActivity();
        // A detached fragment has no activity, so neither the dismissal nor the download happens.
        if (activity == null) {
            return;
        }
        // The sheet is closed before the download request, so any permission prompt the activity
        // raises does not appear on top of the sheet.
        this.fragment.dismissDialog(activity);
        activity.downloadFileWithPermission(this.url, this.mimeType, this.contentDisposition, this.referrerUrl);
    }
}
