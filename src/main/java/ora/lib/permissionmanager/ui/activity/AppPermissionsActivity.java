/*
 * Shows the permissions that one installed app requests, in a grouped list with sticky headers.
 * start passes the app name and package name as extras, and onCreate reads them to build the
 * header, list and title bar. Each onStart either asks the presenter to load permissions for the
 * package or, if the package is gone, shows a dialog the user cannot cancel. The presenter answers
 * through showPermissionGroups, which fills the adapter according to filterMode and then reveals
 * the filter menu item. finish waits on an interstitial ad before it closes.
 */
package ora.lib.permissionmanager.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.actions.ActivityFinishListener;
import app.notify.special.PermissionDetailAdapter;
import app.util.InterstitialUtils;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import contract.AppPermissionsContractPresenter;
import contract.AppPermissionsContractView;

import listeners.OpenSettingsClickListener;
import listeners.PermissionStatusSelectListener;
import listeners.UninstalledDialogOkListener;

import model.AppInfo;

import mvp.RequiresPresenter;

import java.util.ArrayList;

import adtype.AdType;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;

import sticky.StickyHeaderHelper;

import utils.PackageUtils;

@RequiresPresenter(AppPermissionsPresenter.class)
public class AppPermissionsActivity extends AppBaseActivity<AppPermissionsContractPresenter> implements AppPermissionsContractView, AdActivityCallbacks
{
    /**
     * Both come from the launch intent in onCreate. packageName drives the logo, the installed
     * check and the permission load.
     */
    public String appName, packageName;
    public PermissionDetailAdapter adapter;
    public RecyclerView recyclerView;
    public TitleBar titleBar;
    public TitleBar.MenuItem filterItem;
    /**
     * Selects how showPermissionGroups refills the adapter: 0 shows every group from sourceGroups,
     * and 1 makes the adapter rebuild its groups.
     */
    public int filterMode = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * The extra keys here must match the ones onCreate reads, "app_name" and "package_name".
     */
    public static void start(Context context, String appName, String packageName)
    {
        Intent intent = new Intent(context, AppPermissionsActivity.class);
        intent.putExtra("app_name", appName);
        intent.putExtra("package_name", packageName);
        context.startActivity(intent);
    }

    /**
     * Closing is deferred to the interstitial for the "I_PermissionManagerByApp" scene.
     * finishActivity runs in both callbacks, so the screen closes whether the ad is shown or
     * fails.
     */
    @Override
    public final void finish()
    {
        InterstitialUtils.showInterstitialWithLoading(this, "I_PermissionManagerByApp", new InterstitialUtils.InterstitialCallback() {
            @Override
            public final void onAdFailed(Activity activity)
            {
                finishActivity();
            }

            @Override
            public final void onAdShown()
            {
                finishActivity();
            }
        });
    }

    @Override
    public final Context getContext()
    {
        return this;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_permissions);
        // Uses the same scene name that finish later passes to the interstitial helper.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_PermissionManagerByApp");
        appName = getIntent().getStringExtra("app_name");
        packageName = getIntent().getStringExtra("package_name");
        adapter = new PermissionDetailAdapter(this);
        ((TextView) findViewById(R.id.tv_app_name)).setText(appName);
        ImageView logoView = (ImageView) findViewById(R.id.iv_logo);
        com.bumptech.glide.c_2.b(this).d(this).p(new AppInfo(packageName)).N(logoView);
        recyclerView = (RecyclerView) findViewById(R.id.rv_permissions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new StickyHeaderHelper<>((ViewGroup) findViewById(R.id.v_sticky_header_container), recyclerView, adapter).attach();
        findViewById(R.id.btn_setting).setOnClickListener(new OpenSettingsClickListener(this));
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        ArrayList<TitleBar.MenuItem> titleBarList = new ArrayList<>();
        TitleBar.MenuItem permissionSetting = new TitleBar.MenuItem(new TitleBar.IconRes(R.drawable.ic_vector_filter),
                new TitleBar.TextRes(R.string.selection), new com.applovin.impl.sdk.ad.g_2(this));
        filterItem = permissionSetting;
        // The filter item starts hidden and is made visible only in showPermissionGroups, so
        // filtering is offered only once data has arrived.
        permissionSetting.visible = false;
        titleBarList.add(permissionSetting);

        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(getString(R.string.title_permission_manager));
        configure.titleBar.menuItems = titleBarList;
        configure.setStyle(1);
        configure.setOnBackClickListener(new ActivityFinishListener(this, 1));
        configure.apply();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // The check runs in onStart, not onCreate, so it repeats each time the screen becomes
        // visible. Returning to the screen therefore reloads the permissions, or reports the app
        // as uninstalled.
        if (PackageUtils.isAppInstalled(this, packageName))
        {
            presenterDelegate.getPresenter().loadPermissions(packageName);
        }
        else
        {
            AppUninstalledDialog dialogFragment = new AppUninstalledDialog();
            // Not cancelable, so the only way out is the OK button, whose listener receives this
            // dialog fragment.
            dialogFragment.setCancelable(false);
            dialogFragment.showSafely(this, "AppUninstalledDialogFragment");
        }
    }

    /**
     * count picks the header text. 0 uses the "no permissions" string. Any other value uses the
     * plural resource with count as both quantity and format argument, so count 3 selects the form
     * for 3 and inserts 3.
     */
    @Override
    public final void showPermissionGroups(int count, ArrayList groups)
    {
        TextView tvComment = (TextView) findViewById(R.id.tv_comment);
        if (count == 0)
        {
            tvComment.setText(getResources().getString(R.string.text_permission_detail_comment_no));
        }
        else
        {
            String quantityString = getResources().getQuantityString(R.plurals.text_permission_detail_comment, count, count);
            tvComment.setText(quantityString);
        }

        PermissionDetailAdapter adapter = this.adapter;
        // The full result is kept in sourceGroups and the displayed groups are emptied and
        // redrawn. The filterMode branch below then refills them, so rows from an earlier load do
        // not remain.
        adapter.setGroups(groups, true);
        adapter.sourceGroups = groups;
        adapter.groups.clear();
        adapter.notifyDataSetChanged();

        // Mode 0 puts every source group back. Mode 1 leaves the refill to buildGroups.
        if (filterMode == 0)
        {
            this.adapter.setGroups(this.adapter.sourceGroups, true);
            this.adapter.notifyDataSetChanged();
        }
        else if (filterMode == 1)
        {
            this.adapter.buildGroups();
        }
        // Shows the filter item once data is present, then refreshes the title bar's menu items so
        // the changed flag is used.
        filterItem.visible = true;
        titleBar.updateMenuItems();
    }

    /**
     * Shown from onStart when the package is no longer installed. Its single OK button is wired to
     * UninstalledDialogOkListener with this fragment.
     */
    public static class AppUninstalledDialog extends ThinkDialogFragment.ActivityDialog<AppPermissionsActivity>
    {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState)
        {
            ThinkDialogFragment.Builder alertDialogBuilder = new ThinkDialogFragment.Builder(getContext());
            alertDialogBuilder.setTitle(R.string.alerts_title_app_uninstalled);
            alertDialogBuilder.setPositiveButton(R.string.ok, new UninstalledDialogOkListener(this), true);
            return alertDialogBuilder.create();
        }
    }

    /**
     * Lists two choices, and their order fixes the index the select listener sees: 0 for all
     * permissions, 1 for granted ones.
     */
    public static class PermissionStatusDialog extends ThinkDialogFragment.ActivityDialog<AppPermissionsActivity>
    {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState)
        {
            String[] items = {getString(R.string.all), getString(R.string.desc_granted_permissions)};
            ThinkDialogFragment.Builder alertDialogBuilder = new ThinkDialogFragment.Builder(getContext());
            alertDialogBuilder.setHeaderTitle(R.string.title_permission_status);
            alertDialogBuilder.setItems(items, new PermissionStatusSelectListener(this));
            return alertDialogBuilder.create();
        }
    }
}
