/*
 * Implements three unrelated callbacks against one target, whose type depends on the callback
 * used. A refresh reloads the web view of a UsbFlashDiskWebViewActivity, and a title menu click
 * opens TelsaRa settings from a TelsaRaMainActivity. A click opens the WiFi security screen from a
 * FeatureHelper's context. Each cast throws ClassCastException if the target is of a different
 * type.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.common.ui.activity.UsbFlashDiskWebViewActivity;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;
import ora.lib.telsara.ui.activity.TelsaRaSettingsActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

public final class HomeActionHandler implements ClickListener, SwipeRefreshLayout.OnRefreshListener, TitleBar.OnTitleMenuClickListener {
    
    public final Object target;

    public HomeActionHandler(Object shreddedView) {
        target = shreddedView;
    }

    @Override
    public void onRefresh() {
        ((UsbFlashDiskWebViewActivity) target).webView.reload();
    }

    @Override
    public void onTitleMenuClick(View view) {
        TelsaRaMainActivity activity = (TelsaRaMainActivity) target;
        activity.startActivity(new Intent(activity, TelsaRaSettingsActivity.class));
    }

    @Override
    public void onClick(View view) {
        FeatureHelper helper = (FeatureHelper) target;
        Context context = helper.context;
        Intent intent = new Intent(context, WifiSecurityMainActivity.class);
        // A context that is not an Activity has no task to join, so starting an activity from it
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
