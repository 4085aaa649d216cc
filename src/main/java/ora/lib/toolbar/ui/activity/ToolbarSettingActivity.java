/*
 * Shows a settings screen with one switch that turns the toolbar notification on or off. The
 * switch is rebuilt from ToolbarConfig in onCreate and on every onStart, so it follows changes
 * made elsewhere. Switching on enables the notification and points ServiceStarter at
 * ToolbarService; switching off first goes through a confirmation dialog whose turn-off button is
 * handled by TurnOffClickListener.
 */
package ora.lib.toolbar.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import services.ServiceStarter;

import com.welvelix.common.ui.dialog.c_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import listitem.DeveloperItemAdapter;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.toolbar.service.ToolbarService;

import settingactions.ContinueClickListener;
import settingactions.TurnOffClickListener;

import toolbar.ToolbarConfig;

import toolbarhelper.ToolbarNotificationEnabler;

public class ToolbarSettingActivity extends AppBaseActivity<AppView> {

    public static final int toggleItemId = 0;

    public final com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleButtonClickListener toggleListener = new com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleButtonClickListener() {

        @Override
        public final boolean a(int viewId, boolean isOn) {
            // When the switch is currently on, the change is not applied here: the confirm dialog
            // is shown and false is returned, leaving the turn-off to the dialog's buttons; from
            // off, true is returned.
            if (isOn) {

                // Disable notification
                new ConfirmDisableDialogFragment().showSafely(ToolbarSettingActivity.this, "ConfirmDisableNotificationToolbarDialogFragment");
                return false;
            }

            return true;
        }

        @Override
        public final void b(int viewId, boolean isOn) {
            // Only id 1, the id given to the enable item in refreshToggleList, is handled; any
            // other id does nothing.
            switch (viewId) {
                case 1: {
                    Activity activity = ToolbarSettingActivity.this;

                    if (isOn) {
                        ToolbarNotificationEnabler.getInstance(activity).enableToolbarNotification();
                        // With the switch on, ServiceStarter gets ToolbarService as its service
                        // class; switching off clears it to null.
                        ServiceStarter.getInstance(activity).serviceClass = ToolbarService.class;
                    } else {
                        ServiceStarter.getInstance(activity).serviceClass = null;
                    }
                    break;
                }
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_setting);

        TitleBar titleBar = ((TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar));
        TitleBar.a_2 titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.d(R.string.title_toolbar);
        titleBarConfigure.f(new ContinueClickListener(this, 0));
        titleBarConfigure.a();

        refreshToggleList();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Re-reading on every start lets the switch reflect a turn-off made from the dialog or
        // another screen; on first launch the list is built twice, once in onCreate and once here.
        refreshToggleList();
    }

    @SuppressWarnings("ConstantConditions")
    public final void refreshToggleList() {
        ArrayList items = new ArrayList<>();

        // The item's state comes straight from ToolbarConfig, and a fresh adapter replaces the old
        // one on each call rather than updating it.
        com.welvelix.common.ui.thinklist.ThinkToggleItem enableItem = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 1, getString(R.string.enable), ToolbarConfig.isToolbarEnabled(this));
        enableItem.setToggleButtonClickListener(toggleListener);
        items.add(enableItem);

        ((ThinkList) findViewById(R.id.tl_enable)).setAdapter(new DeveloperItemAdapter(items));
    }

    public static class ConfirmDisableDialogFragment extends c_2.c_3<ToolbarSettingActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View dialogView = View.inflate(getActivity(), R.layout.dialog_suggest_grant_permission_toolbar, null);

            TextView tvMsg = dialogView.findViewById(R.id.tv_desc);
            // The app name from app_name is inserted into the confirm text, so the message names
            // the app.
            tvMsg.setText(getString(
                    R.string.dialog_msg_confirm_turn_off_notification, getString(
                    antivirus.security.clean.master.battery.ora.R.string.app_name
            )));

            c_2.a_2 builder = new c_2.a_2(getContext());
            builder.z = 8;
            builder.y = dialogView;
            // The keep-using button has no listener of its own; only the turn-off button runs
            // code.
            builder.setPositiveButton(R.string.still_use, null, true);
            int color = ContextCompat.getColor(getContext(), antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
            builder.n = true;
            builder.o = color;
            // TurnOffClickListener is given this fragment, which is how the turn-off choice
            // reaches code outside the dialog.
            builder.setNegativeButton(R.string.turn_off, new TurnOffClickListener(this));
            int lightGrayColor = ContextCompat.getColor(getContext(), R.color.th_text_light_light_light_gray);
            builder.r = true;
            builder.s = lightGrayColor;
            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();

            //set width
            Activity activity = getActivity();
            if (activity != null) {
                Window window = getDialog().getWindow();
                WindowManager windowManager = activity.getWindowManager();
                if (window != null) {
                    // Example: a display 1080 pixels wide gives a dialog 984 pixels wide, with the
                    // height wrapping its content.
                    int maxWidth = windowManager.getDefaultDisplay().getWidth() - 96;
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = maxWidth;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }
            }
        }
    }
}
