/*
 * Builds the download confirmation sheet from four argument strings: url, mime_type, file_name and
 * referrer_url. The title shows the file name and the body shows the url. Cancel closes the sheet
 * through SwitchClickListener with type 0. Download hands every value to DownloadClickListener.
 */
package app.browser.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.dialog.ActivityDialogHost;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public class DownloadConfirmFragment extends ActivityDialogHost<WebBrowserActivity> {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sheet_browser_confirm, viewGroup, false);
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle. A missing key just yields a null string.
        String url = this.getArguments().getString("url");
        String mimeType = this.getArguments().getString("mime_type");
        String fileName = this.getArguments().getString("file_name");
        String referrerUrl = this.getArguments().getString("referrer_url");
        TextView titleView = (TextView)inflate.findViewById(R.id.tv_title);
        // The file name fills the placeholder of the confirm-download title string.
        titleView.setText(this.getResources().getString(R.string.dialog_title_confirm_download_file, fileName));
        ((TextView)inflate.findViewById(R.id.tv_content)).setText(url);
        TextView negativeButton = (TextView)inflate.findViewById(R.id.btn_negative);
        negativeButton.setText(R.string.cancel);
        negativeButton.setOnClickListener(new SwitchClickListener(this, 0));
        TextView positiveButton = (TextView)inflate.findViewById(R.id.btn_positive);
        positiveButton.setTextColor(Color.WHITE);
        positiveButton.setBackgroundResource(R.drawable.btn_browser_primary_selector);
        positiveButton.setText(R.string.download);
        // The file name goes into the listener's contentDisposition parameter, so the activity
        // receives it in that position.
        positiveButton.setOnClickListener(new DownloadClickListener(this, url, mimeType, fileName, referrerUrl));
        return inflate;
    }
}
