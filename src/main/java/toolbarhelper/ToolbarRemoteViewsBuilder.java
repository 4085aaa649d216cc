/*
 * Builds and refreshes the RemoteViews of the toolbar notification. createViews inflates a layout,
 * sets the torch icon and wires six buttons to LandingActivity with a "jump_feature" action and a
 * target feature; updateViews then rewrites the changing parts on an existing view set: junk-clean
 * red dot, torch icon, network direction icon and speed text. The singleton keeps only the
 * application context of the first ToolbarService passed in.
 */
package toolbarhelper;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;

import mireria.MireRiaPrefs;

import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.toolbar.service.ToolbarService;

import util.FileSizeFormatter;

public final class ToolbarRemoteViewsBuilder {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile ToolbarRemoteViewsBuilder instance;
    public final Context context;
    public RemoteViews collapsedViews;
    public RemoteViews expandedViews;

    public ToolbarRemoteViewsBuilder(ToolbarService toolbarService) {
        this.context = toolbarService.getApplicationContext();
    }

    /**
     * Double-checked on the volatile field; once built, later calls ignore their argument and
     * return the first instance.
     */
    public static ToolbarRemoteViewsBuilder getInstance(ToolbarService toolbarService) {
        if (instance == null) {
            synchronized (ToolbarRemoteViewsBuilder.class) {
                if (instance == null) {
                    instance = new ToolbarRemoteViewsBuilder(toolbarService);
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new RemoteViews for layoutId on every call, with the torch icon chosen from
     * torchOn and one click target per feature button.
     */
    public final RemoteViews createViews(int layoutId, boolean torchOn) {
        Context context = this.context;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        remoteViews.setImageViewResource(R.id.keep_iv_switch_torch, torchOn ? R.drawable.keep_ic_vector_toolbar_torch_on : R.drawable.keep_ic_vector_toolbar_torch_off);
        // All six intents share the target, the action and the "from_ui" extra; only "to_feature"
        // differs between them.
        Intent cleanIntent = new Intent(context, LandingActivity.class);
        cleanIntent.setAction("jump_feature");
        cleanIntent.putExtra("from_ui", "Toolbar");
        cleanIntent.putExtra("to_feature", "junk_clean");
        Intent antivirusIntent = new Intent(context, LandingActivity.class);
        antivirusIntent.setAction("jump_feature");
        antivirusIntent.putExtra("from_ui", "Toolbar");
        antivirusIntent.putExtra("to_feature", "antivirus");
        Intent torchIntent = new Intent(context, LandingActivity.class);
        torchIntent.setAction("jump_feature");
        torchIntent.putExtra("from_ui", "Toolbar");
        torchIntent.putExtra("to_feature", "torch");
        Intent browserIntent = new Intent(context, LandingActivity.class);
        browserIntent.setAction("jump_feature");
        browserIntent.putExtra("from_ui", "Toolbar");
        browserIntent.putExtra("to_feature", "secure_browser");
        Intent appManagerIntent = new Intent(context, LandingActivity.class);
        appManagerIntent.setAction("jump_feature");
        appManagerIntent.putExtra("from_ui", "Toolbar");
        appManagerIntent.putExtra("to_feature", "app_manager");
        Intent networkIntent = new Intent(context, LandingActivity.class);
        networkIntent.setAction("jump_feature");
        networkIntent.putExtra("from_ui", "Toolbar");
        networkIntent.putExtra("to_feature", "network_traffic");
        // Each button needs its own request code (100 to 110); a shared one would yield one
        // PendingIntent whose extras the update flag overwrites.
        remoteViews.setOnClickPendingIntent(R.id.keep_ll_clean, PendingIntent.getActivity(context.getApplicationContext(), 100, cleanIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        // FLAG_IMMUTABLE stops the receiver from altering the intent and meets the Android 12 rule
        // that each PendingIntent states its mutability; FLAG_UPDATE_CURRENT makes a rebuilt
        // intent with the same request code replace the extras of the existing one.
        remoteViews.setOnClickPendingIntent(R.id.keep_ll_antivirus, PendingIntent.getActivity(context.getApplicationContext(), 102, antivirusIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        remoteViews.setOnClickPendingIntent(R.id.keep_ll_torch, PendingIntent.getActivity(context.getApplicationContext(), 104, torchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        remoteViews.setOnClickPendingIntent(R.id.keep_ll_browser, PendingIntent.getActivity(context.getApplicationContext(), 106, browserIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        remoteViews.setOnClickPendingIntent(R.id.keep_ll_app_manager, PendingIntent.getActivity(context.getApplicationContext(), 108, appManagerIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        remoteViews.setOnClickPendingIntent(R.id.keep_v_network, PendingIntent.getActivity(context.getApplicationContext(), 110, networkIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return remoteViews;
    }

    /**
     * Changes the given RemoteViews in place and posts nothing, so the caller must still send them
     * to the notification for changes to appear. Red dot check: with interval 86400000 and
     * 108000000 ms elapsed the dot is VISIBLE; at exactly 86400000 elapsed it stays INVISIBLE
     * because the test is strict, and INVISIBLE keeps its layout space.
     */
    public final void updateViews(RemoteViews remoteViews, boolean torchOn, boolean isUpload, long speed) {
        // Show the junk clean red dot once the configured interval has passed since the last clean
        remoteViews.setViewVisibility(R.id.keep_iv_junk_clean_red_dot, System.currentTimeMillis() - MireRiaPrefs.getLastCleanTime(this.context) > RemoteConfigController.getInstance().getLong(86400000L, "app", "ToolbarMireRiaHintShowUpInterval") ? View.VISIBLE : View.INVISIBLE);
        remoteViews.setImageViewResource(R.id.keep_iv_switch_torch, torchOn ? R.drawable.keep_ic_vector_toolbar_torch_on : R.drawable.keep_ic_vector_toolbar_torch_off);
        // isUpload only picks the arrow icon; the speed text below is built the same way for
        // either direction.
        if (isUpload) {
            remoteViews.setImageViewResource(R.id.keep_iv_network_speed_icon, R.drawable.keep_ic_vector_upload);
        } else {
            remoteViews.setImageViewResource(R.id.keep_iv_network_speed_icon, R.drawable.keep_ic_vector_download);
        }
        // The formatted value gets a "/s" suffix, so callers must already pass an amount per
        // second rather than a running total.
        remoteViews.setTextViewText(R.id.keep_tv_network_speed, FileSizeFormatter.formatSize(0, speed) + "/s");
    }
}
