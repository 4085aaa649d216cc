/*
 * Shows a bottom guide sheet telling the user how to change a system setting, with the text chosen
 * from a numeric SayWhat code or taken from a free Message extra. Both static launchers build the
 * intent with LayoutResId set to -1 and post a runnable to the main looper with a 500 ms delay.
 * onCreate resolves the message, and for some codes a fallback illustration layout, then hands
 * both to CommonGuideBottomDialogView.setContent. The screen fades in, closes with no exit
 * animation, and a registered NoOpBackPressedCallback keeps back presses from closing it.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import app.actions.ContextRunnable;

import app.permissionguide.PermissionSettingsProvider;

import com.applovin.impl.ha_2;
import com.ironsource.vh_2;
import com.welvelix.common.permissionguide.view.CommonGuideBottomDialogView;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import mvp.AppView;

import launcher.ScreenLauncher;

public class CommonGuideDialogActivity extends ThemedBaseActivity<AppView> {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * sayWhat selects the message in onCreate, where any value from 0 up takes the code table. The
     * call returns at once, and the runnable holding the context and intent runs about half a
     * second later.
     */
    public static void launchDelayed(int sayWhat, Context context) {
        Intent intent = new Intent(context, CommonGuideDialogActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added only for non-activity contexts, which need it to start an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("SayWhat", sayWhat);
        // -1 is passed on as the layout id to inflateLayout in onCreate.
        intent.putExtra("LayoutResId", -1);
        new Handler(Looper.getMainLooper()).postDelayed(new ContextRunnable(context, intent), 500L);
    }

    public static void launchWithMessage(Activity activity, String message) {
        Intent intent = new Intent(activity, CommonGuideDialogActivity.class);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // No SayWhat extra is written, so onCreate reads its default of -1 and takes the Message
        // branch.
        intent.putExtra("Message", message);
        intent.putExtra("LayoutResId", -1);
        new Handler(Looper.getMainLooper()).postDelayed(new vh_2(1, activity, intent), 500L);
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String message;
        super.onCreate(bundle);
        // Called after super.onCreate, it gives the enter transition a fade-in; finish sets no
        // exit transition.
        overridePendingTransition(R.anim.guide_dialog_fade_in, 0);
        setContentView(R.layout.activity_common_guide_dialog);
        CommonGuideBottomDialogView commonGuideBottomDialogView = (CommonGuideBottomDialogView) findViewById(R.id.v_common_guide_bottom_dialog);
        commonGuideBottomDialogView.setOnPrimaryButtonClicked(new ha_2(this, 1));
        int sayWhat = getIntent().getIntExtra("SayWhat", -1);
        int layoutResId = getIntent().getIntExtra("LayoutResId", -1);
        // A negative SayWhat selects the free-text path; zero and above select the code table
        // below.
        if (sayWhat < 0) {
            String messageExtra = getIntent().getStringExtra("Message");
            // With no usable message there is nothing to show, so the activity finishes; the back
            // callback at the end is still registered before onCreate returns.
            if (TextUtils.isEmpty(messageExtra)) {
                finish();
            } else {
                commonGuideBottomDialogView.setContent(commonGuideBottomDialogView.inflateLayout(layoutResId), messageExtra);
            }
        } else {
            // The app name is read once up front, although only some codes format it into their
            // string.
            String appName = ((ScreenLauncher.AppInfo) PermissionSettingsProvider.getInstance().getAppInfo()).getAppName();
            // This view may be null. Codes 1, 3, 16, 18, 39 and 129 then inflate their own
            // fallback layout, while every other code passes it to setContent as it is.
            View view = commonGuideBottomDialogView.inflateLayout(layoutResId);
            // Worked cases: sayWhat 0 skips the whole chain and takes the bind-notification string
            // at the bottom, and sayWhat 2 formats the auto-start string with the autostart label.
            if (sayWhat != 0) {
                if (sayWhat != 1) {
                    if (sayWhat == 2) {
                        message = commonGuideBottomDialogView.getString(R.string.dialog_msg_how_to_enable_auto_start, commonGuideBottomDialogView.getString(R.string.autostart));
                    } else if (sayWhat == 3) {
                        message = commonGuideBottomDialogView.getString(R.string.dialog_msg_find_and_enable, appName);
                        if (view == null) {
                            view = LayoutInflater.from(commonGuideBottomDialogView.getContext()).inflate(R.layout.view_find_app_and_enable_guide, null);
                        }
                    } else if (sayWhat != 4) {
                        // Codes 80, 81 and 128 each pick a vendor-specific background-running
                        // string formatted with the app name.
                        if (sayWhat == 80) {
                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_samsung_s8_how_to_enable_background_running, appName);
                        } else if (sayWhat == 81) {
                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_samsung_other_how_to_enable_background_running, appName);
                        } else if (sayWhat == 128) {
                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_oneplus_how_to_allow_background_running, appName);
                        } else if (sayWhat != 129) {
                            // Codes not matched above reach this switch: 16 to 21 are handled
                            // directly, and everything else falls to the nested switches for 32 to
                            // 39, then 48 to 50, then 64 to 66.
                            switch (sayWhat) {
                                default:
                                    switch (sayWhat) {
                                        case 32:
                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_miui_how_to_allow_float_window);
                                            break;
                                        case 33:
                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_miui_how_to_allow_float_window_on_lock_screen);
                                            break;
                                        case 34:
                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_miui_how_to_allow_enable_permission, commonGuideBottomDialogView.getString(R.string.permission_item_background_start));
                                            break;
                                        case 35:
                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_miui_how_to_allow_enable_permission, commonGuideBottomDialogView.getString(R.string.create_shortcut));
                                            break;
                                        case 36:
                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_find_and_enable, commonGuideBottomDialogView.getString(R.string.floating_notification));
                                            break;
                                        case 37:
                                            // This string takes two arguments, the power strategy
                                            // label and the no-limit label.
                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_tap_and_tap, commonGuideBottomDialogView.getString(R.string.power_strategy), commonGuideBottomDialogView.getString(R.string.no_limit));
                                            break;
                                        case 38:
                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_miui_how_to_allow_enable_permission, commonGuideBottomDialogView.getString(R.string.permission_item_notification_in_lock));
                                            break;
                                        case 39:
                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_miui_how_to_ignore_battery_optimization);
                                            if (view == null) {
                                                view = LayoutInflater.from(commonGuideBottomDialogView.getContext()).inflate(R.layout.view_miui_ignore_battery_guide, null);
                                                break;
                                            }
                                            break;
                                        default:
                                            switch (sayWhat) {
                                                case 48:
                                                    message = commonGuideBottomDialogView.getString(R.string.dialog_msg_oppo_how_to_allow_float_window, appName);
                                                    break;
                                                case 49:
                                                    message = commonGuideBottomDialogView.getString(R.string.dialog_msg_oppo_how_to_enable_auto_start, appName);
                                                    break;
                                                case 50:
                                                    message = commonGuideBottomDialogView.getString(R.string.dialog_msg_oppo_how_to_enable_call, appName);
                                                    break;
                                                default:
                                                    // Assigning an empty string before the last switch
                                                    // gives message a value on every path the compiler
                                                    // sees, so an unknown code such as 5 or 40 ends with
                                                    // an empty message and the unchanged inflated view.
                                                    message = "";
                                                    switch (sayWhat) {
                                                        case 64:
                                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_vivo_how_to_allow_float_window, appName);
                                                            break;
                                                        case 65:
                                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_vivo_how_to_enable_auto_start, appName);
                                                            break;
                                                        case 66:
                                                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_vivo_how_to_allow_float_window_on_lock_screen, appName);
                                                            break;
                                                    }
                                            }
                                    }
                                    break;
                                case 17:
                                    message = commonGuideBottomDialogView.getString(R.string.dialog_msg_find_and_disable, appName);
                                    break;
                                case 16:
                                // 16 and 18 share the find-and-enable text and its fallback
                                // layout, the same handling that 1, 3 and 129 get.
                                case 18:
                                    message = commonGuideBottomDialogView.getString(R.string.dialog_msg_find_and_enable, appName);
                                    if (view == null) {
                                        view = LayoutInflater.from(commonGuideBottomDialogView.getContext()).inflate(R.layout.view_find_app_and_enable_guide, null);
                                    }
                                    break;
                                case 19:
                                    message = commonGuideBottomDialogView.getString(R.string.dialog_msg_huawei_how_to_enable_camera);
                                    break;
                                case 20:
                                case 21:
                                    message = commonGuideBottomDialogView.getString(R.string.dialog_msg_huawei_how_to_allow_background_running_and_auto_start, appName);
                                    break;
                            }
                        } else {
                            message = commonGuideBottomDialogView.getString(R.string.dialog_msg_find_and_enable, appName);
                            if (view == null) {
                                view = LayoutInflater.from(commonGuideBottomDialogView.getContext()).inflate(R.layout.view_find_app_and_enable_guide, null);
                            }
                        }
                    } else {
                        // Code 4 uses a fixed string with no app name.
                        message = commonGuideBottomDialogView.getString(R.string.dialog_msg_single_option_enable);
                    }
                } else {
                    message = commonGuideBottomDialogView.getString(R.string.dialog_msg_find_and_enable, appName);
                    if (view == null) {
                        view = LayoutInflater.from(commonGuideBottomDialogView.getContext()).inflate(R.layout.view_find_app_and_enable_guide, null);
                    }
                }
            } else {
                // Code 0 formats the notification-binding string with the app name and keeps the
                // view from inflateLayout.
                message = commonGuideBottomDialogView.getString(R.string.th_dialog_msg_bind_notification, appName);
            }
            // Every code path ends here, with the message possibly empty and the view possibly
            // null.
            commonGuideBottomDialogView.setContent(view, message);
        }
        // Bound to this activity's lifecycle and enabled from the start, so the default back
        // handling, which would finish the activity, does not run while the callback is enabled.
        getOnBackPressedDispatcher().addCallback(this, new NoOpBackPressedCallback(true));
    }
}
