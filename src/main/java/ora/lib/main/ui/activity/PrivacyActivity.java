/*
 * Shows the privacy screen: a privacy policy row, a privacy options row added only when the
 * consent SDK reports options are required, and a toggle for user data collection saved in the
 * main prefs. updateItems rebuilds and re-attaches the whole list. It runs on create and again
 * after each toggle change, so the toggle always mirrors the stored value.
 */
package ora.lib.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import app.lifecycle.Analytics;
import ads.consent.UmpHelper;
import app.devicestatus.monitor.ObjectActionClickListener;

import com.applovin.impl.sdk.ad.k_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import listitem.CleanDbItem;
import listitem.DeveloperItemAdapter;

import ora.lib.common.ui.activity.AppBaseActivity;

import mvp.AppView;

public class PrivacyActivity extends AppBaseActivity<AppView> {
    /** Read by the shared listeners only to load this class; its value is not used. */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Handles clicks on the policy row (id 1) and the privacy options row (id 2).
     */
    public final k_2 itemClickListener = new k_2(this);
    public final ThinkToggleItem.ToggleButtonClickListener toggleListener = new ThinkToggleItem.ToggleButtonClickListener() {
        @Override
        public boolean a(int id, boolean isChecked) {
            return true;
        }

        @Override
        public void b(int id, boolean isChecked) {
            // Saves the new state under is_collect_user_data_allowed before rebuilding, so the
            // rebuilt toggle reads it back.
            SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("is_collect_user_data_allowed", isChecked);
                edit.apply();
            }
            updateItems();
            // The analytics event is sent only when collection is switched off.
            if (!isChecked) {
                Analytics.getInstance().sendEvent("disable_allow_collect_data", null);
            }
        }
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.privacy);
        configure.f(new ObjectActionClickListener(this, 3));
        configure.a();
        updateItems();
    }

    public final void updateItems() {
        ArrayList developerItems = new ArrayList<>();
        CleanDbItem privacyPolicyItem = new CleanDbItem(this, 1, getString(R.string.privacy_policy));
        privacyPolicyItem.setThinkItemClickListener(itemClickListener);
        developerItems.add(privacyPolicyItem);

        boolean umpDebugEnabled = UmpHelper.debugEnabled;
        // When options are not REQUIRED, the list has just two rows, with ids 1 and 3.
        if (UserMessagingPlatform.getConsentInformation(this).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            CleanDbItem privacyOptionsItem = new CleanDbItem(this, 2, getString(R.string.privacy_options));
            privacyOptionsItem.setThinkItemClickListener(itemClickListener);
            developerItems.add(privacyOptionsItem);
        }
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing key or missing prefs counts as allowed, so the toggle starts on by default.
        boolean allowUserDataCollect = sharedPreferences == null ? true : sharedPreferences.getBoolean("is_collect_user_data_allowed", true);
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 3, getString(R.string.desc_allow_collect_user_data), allowUserDataCollect);
        toggleItem.setComment(getString(R.string.desc_allow_collect_user_data_details));
        toggleItem.setToggleButtonClickListener(toggleListener);
        developerItems.add(toggleItem);
        DeveloperItemAdapter adapter = new DeveloperItemAdapter(developerItems);
        ((ThinkList) findViewById(R.id.tl_list)).setAdapter(adapter);
    }
}
