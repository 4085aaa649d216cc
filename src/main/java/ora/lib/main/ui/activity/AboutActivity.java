package ora.lib.main.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.main.listeners.AboutLongClickListener;
import app.main.listeners.DeveloperPasswordDialogListener;

import app.util.AppUtils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.dialog.ThDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import mvp.AppView;

import titlebar.TitleBackClickListener;

import ora.lib.common.ui.activity.AppBaseActivity;

import cleaner.CleanRecorder;

public class AboutActivity extends AppBaseActivity<AppView> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.about);
        configure.setBackListener(new TitleBackClickListener(this, 1));
        configure.apply();

        TextView versionTextView = findViewById(R.id.tv_version);
        Context context = getApplicationContext();
        String versionName = AppUtils.getAppVersionName(context);
        int versionCode = AppUtils.getAppVersionCode(context);
        // The layout's existing text is kept as a prefix. With layout text "Version" and name
        // "1.2.0", the line reads "Version 1.2.0". In developer mode a suffix built from the
        // version code and "-" is appended after the name. Otherwise the third slot is empty.
        versionTextView.setText(String.format("%s %s%s", versionTextView.getText(), versionName, CleanRecorder.isDeveloperModeEnabled(this) ? androidx.activity.b_2.a(versionCode, "-") : ""));

        ImageView icon = findViewById(R.id.iv_icon);
        icon.setClickable(true);

        TextView copyRightTextView = findViewById(R.id.tv_copy_right);
        copyRightTextView.setClickable(true);
        copyRightTextView.setOnLongClickListener(new AboutLongClickListener(this));
    }

    public static class OpenDoorDialogFragment extends ThDialogFragment.HostDialogFragment<AboutActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            MaterialEditText editText = new MaterialEditText(getActivity());
            editText.setMetTextColor(ContextCompat.getColor(getContext(), R.color.th_dialog_content_text));
            editText.setFloatingLabel(2);
            editText.setHint("Hello?");
            editText.setFloatingLabelText(null);
            editText.setSingleLine(true);

            // Full width and wrap height, with the theme's horizontal and vertical dialog content
            // padding used as margins on all four sides.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical));
            editText.setLayoutParams(layoutParams);
            // The password variation combined with the text class gives a masked single-line text
            // entry.
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

            ThDialogFragment.Builder builder = new ThDialogFragment.Builder(getActivity());
            builder.message = "Should I open the door for you?";
            builder.contentView = editText;
            builder.setPositiveButton(antivirus.security.clean.master.battery.ora.R.string.ok, null, true);

            final AlertDialog dialogFragment = builder.create();
            // The listener is attached on show because an AlertDialog's buttons exist only after
            // it is shown. It receives the dialog, the entry field and this fragment.
            dialogFragment.setOnShowListener(new DeveloperPasswordDialogListener(dialogFragment, editText, this));
            return dialogFragment;
        }
    }
}
