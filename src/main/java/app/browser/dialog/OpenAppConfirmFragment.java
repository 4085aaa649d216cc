/*
 * Asks whether to leave the browser for another app. It reads the intent and package name from its
 * arguments and loads that app's icon with Glide, using a default icon as placeholder. It shows a
 * message containing the app's name and wires the two buttons. Cancel uses
 * MultiActionClickListener with type 0 to dismiss; confirm uses OpenAppClickListener, which
 * carries the intent to start.
 */
package app.browser.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;

import app.dialog.ActivityDialogHost;

import com.bumptech.glide.Glide;

import utils.PackageUtils;

import app.applock.model.AppIconModel;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

import ui.util.ViewUtils;

public class OpenAppConfirmFragment extends ActivityDialogHost<WebBrowserActivity> {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sheet_browser_confirm_open_app, viewGroup, false);
        Intent intent = (Intent) this.getArguments().getParcelable("intent");
        String packageName = this.getArguments().getString("package_name");
        ImageView logoView = (ImageView) inflate.findViewById(R.id.iv_logo);
        Glide.with(getContext()).load(new AppIconModel(packageName)).placeholder(R.drawable.ic_vector_browser_default_app_icon).into(logoView);
        TextView contentView = (TextView) inflate.findViewById(R.id.tv_content);
        // The app name is formatted into the message resource. The braces marking the coloured
        // part come from that resource text.
        String message = getString(R.string.msg_browser_confirm_open_app, new Object[]{PackageUtils.getAppName(this.getContext(), packageName)});
        // For the colour tag, the alpha byte is masked off so toHexString gives only the RGB
        // digits; for example 0xFF2196F3 becomes "2196f3". Newlines are turned into <br /> because
        // fromHtml does not keep raw line breaks. An empty message sets null text.
        Context context = getContext();
        ThLogger logger = ViewUtils.LOG;
        // متن بین { و } با رنگ اصلی برنامه نمایش داده می‌شود.
        contentView.setText(TextUtils.isEmpty(message) ? null
                : Html.fromHtml(message.replace("\n", "<br />")
                .replace("{",
                "<font color = \"#" + Integer.toHexString(ContextCompat.getColor(context,
                R.color.colorPrimary) & 0xffffff) + "\">").replace("}", "</font>")));
        // Cancel only dismisses the sheet.
        inflate.findViewById(R.id.btn_negative).setOnClickListener(new MultiActionClickListener(this, 0));
        // Confirm dismisses the sheet and then starts the intent read from the arguments.
        inflate.findViewById(R.id.btn_positive).setOnClickListener(new OpenAppClickListener(this, intent));
        return inflate;
    }
}
