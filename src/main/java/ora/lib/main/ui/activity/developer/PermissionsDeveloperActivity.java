/*
 * Developer screen listing one row per special-access permission, each created with an id from 105
 * to 112. All rows share one PermissionGuideCallback, which is built with this activity. The
 * files-access and app-cache rows appear only on API 30 and above, and the exact-alarm row only on
 * API 31 and above, so the screen shows five to eight rows. onActivityResult reports the outcome
 * of request codes 101 and 102 with a toast.
 */
package ora.lib.main.ui.activity.developer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import permissioncore.AdRegistry;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.garvevel.ui.DispatchClickListener;

import listitem.CleanDbItem;
import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import app.util2.PermissionGuideCallback;

public class PermissionsDeveloperActivity extends AppBaseActivity<AppView> {
    public static final int defaultFlag = 0;

    /**
     * A single listener serves every row. The rows differ only in title and id, so the id is the
     * only value that tells them apart.
     */
    public final PermissionGuideCallback permissionClickListener = new PermissionGuideCallback(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle("Permissions");
        configure.setBackClickListener(new DispatchClickListener(this, 2));
        configure.apply();

        List<DeveloperItem> developerItemList = new ArrayList<>();

        DeveloperItem floatingItem = new CleanDbItem(this, 105, "Floating Window");
        floatingItem.setThinkItemClickListener(permissionClickListener);
        developerItemList.add(floatingItem);

        DeveloperItem usageAllItem = new CleanDbItem(this, 106, "All Usage Access");
        usageAllItem.setThinkItemClickListener(permissionClickListener);
        developerItemList.add(usageAllItem);

        DeveloperItem usageItem = new CleanDbItem(this, 107, "Usage Access");
        usageItem.setThinkItemClickListener(permissionClickListener);
        developerItemList.add(usageItem);

        DeveloperItem notificationItem = new CleanDbItem(this, 108, "Notification Access");
        notificationItem.setThinkItemClickListener(permissionClickListener);
        developerItemList.add(notificationItem);

        // Build.VERSION_CODES.R is API 30, so devices below it never show ids 109 or 110.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DeveloperItem fileItem = new CleanDbItem(this, 109, "Manage All Files Access");
            fileItem.setThinkItemClickListener(permissionClickListener);
            developerItemList.add(fileItem);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DeveloperItem cleanCacheItem = new CleanDbItem(this, 110, "Clear App Cache");
            cleanCacheItem.setThinkItemClickListener(permissionClickListener);
            developerItemList.add(cleanCacheItem);
        }

        DeveloperItem ignoreBatterItem = new CleanDbItem(this, 111, "Ignore Battery Optimization");
        ignoreBatterItem.setThinkItemClickListener(permissionClickListener);
        developerItemList.add(ignoreBatterItem);

        // Build.VERSION_CODES.S is API 31, and the exact-alarm row uses id 112.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DeveloperItem exactAlarmItem = new CleanDbItem(this, 112, "Exact Alarm");
            exactAlarmItem.setThinkItemClickListener(permissionClickListener);
            developerItemList.add(exactAlarmItem);
        }

        DeveloperItemAdapter adapter = new DeveloperItemAdapter(developerItemList);
        ThinkList list = findViewById(R.id.tl_main);
        list.setAdapter(adapter);
    }

    /**
     * Request 101 is judged by its result code alone. Request 102 ignores the result code and asks
     * AdRegistry.isReady instead, so a return with RESULT_CANCELED still shows "Success" when
     * isReady is true. Any other request code shows nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "OK", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 102) {
            boolean enable = AdRegistry.isReady(this);
            Toast.makeText(this, enable ? "Success" : "Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
