/*
 * Shows a junk-clean reminder whose message embeds a size passed in the launching intent, and
 * closes at once when that size is absent. One click listener serves all three buttons. Clean now
 * logs an analytics event, opens the scan screen and closes this one; more opens a nested dialog
 * offering to disable the reminder; close just finishes.
 */
package ora.lib.mireria.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import actions.DialogClickDispatcher;
import app.lifecycle.Analytics;
import antivirus.security.clean.master.battery.ora.R;
import base.BaseActivity;
import com.welvelix.common.ui.dialog.BaseDialogFragment;
import compat.ResourceCompat;

public class SuggestMireRiaActivity extends BaseActivity implements View.OnClickListener {

    public TextView messageView;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_clean_now) {
            Analytics.getInstance().sendEvent("click_clean_in_junk_reminder", null);
            startActivity(new Intent(this, PrepareScanJunkActivity.class));
            // Finishing here keeps the reminder off the back stack once the scan screen opens.
            finish();
        } else if (id == R.id.btn_more) {
            new DisableMireRiaRemindDialogFragment().showSafely(this, "DisableMireRiaReminderDialogFragment");
        } else if (id == R.id.btn_close) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_suggest_junk_clean);
        this.messageView = (TextView) findViewById(R.id.tv_msg);
        View findViewById = (ImageView) findViewById(R.id.btn_close);
        View findViewById2 = (ImageView) findViewById(R.id.btn_more);
        ((Button) findViewById(R.id.btn_clean_now)).setOnClickListener(this);
        findViewById.setOnClickListener(this);
        findViewById2.setOnClickListener(this);
        // A null or empty extra finishes the activity, since the message would have no size to
        // show.
        String stringExtra = getIntent().getStringExtra("junk_size_to_clean");
        if (!TextUtils.isEmpty(stringExtra)) {
            // The size is formatted into the string resource and the result is parsed as HTML, so
            // markup in the resource is rendered as styled text.
            this.messageView.setText(Html.fromHtml(getString(R.string.msg_remind_auto_junk_clean, stringExtra)));
        } else {
            finish();
        }
    }

    public static class DisableMireRiaRemindDialogFragment extends BaseDialogFragment.HostedDialogFragment<SuggestMireRiaActivity> {
        public static final int defaultCode = 0;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            Context activity = getActivity();
            BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder(activity);
            builder.setTitle(R.string.title_junk_clean);
            builder.message = activity.getString(R.string.desc_disable_junk_clean_remind);
            // Disable is handled by a dialog click dispatcher with code 2; Not now is given no
            // listener of its own.
            builder.setPositiveButton(R.string.disable, new DialogClickDispatcher(this, 2));
            builder.setNegativeButton(R.string.not_now, null, true);
            // Both buttons are drawn in the gray theme text color instead of the builder's
            // default.
            int color = ResourceCompat.ColorHelper.getColor(getActivity(), R.color.th_text_gray);
            builder.customButtonColorEnabled = true;
            builder.customButtonColor = color;
            return builder.create();
        }
    }
}
