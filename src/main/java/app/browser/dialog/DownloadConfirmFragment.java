package app.browser.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.dialog.ActivityDialogHost;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

/**
 * Download confirmation sheet. It reads url, mime_type, file_name and referrer_url from its
 * arguments, which must be present.
 */
public class DownloadConfirmFragment extends ActivityDialogHost<WebBrowserActivity> {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sheet_browser_confirm, viewGroup, false);
        String string = this.getArguments().getString("url");
        String string2 = this.getArguments().getString("mime_type");
        String string3 = this.getArguments().getString("file_name");
        String string4 = this.getArguments().getString("referrer_url");
        TextView textView = (TextView)inflate.findViewById(R.id.tv_title);
        // The title string takes the file name as its format argument.
        textView.setText(this.getResources().getString(R.string.dialog_title_confirm_download_file, string3));
        ((TextView)inflate.findViewById(R.id.tv_content)).setText(string);
        TextView textView3 = (TextView)inflate.findViewById(R.id.btn_negative);
        textView3.setText(antivirus.security.clean.master.battery.ora.R.string.cancel);
        // Type 0 makes SwitchClickListener dismiss this sheet.
        textView3.setOnClickListener(new SwitchClickListener(this, 0));
        TextView textView4 = (TextView)inflate.findViewById(R.id.btn_positive);
        // -1 is 0xFFFFFFFF, opaque white.
        textView4.setTextColor(-1);
        textView4.setBackgroundResource(R.drawable.btn_browser_primary_selector);
        textView4.setText(R.string.download);
        // The file_name value fills the listener's contentDisposition slot.
        textView4.setOnClickListener(new DownloadClickListener(this, string, string2, string3, string4));
        return inflate;
    }
}
