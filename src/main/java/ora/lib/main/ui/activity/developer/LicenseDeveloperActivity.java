/*
 * Developer screen showing the cached default license together with license-related debug actions.
 * onCreate gets the LicenseManager singleton and adds status rows only when a "default" license is
 * cached. It then always appends five action rows, ids 1 to 5, which all report clicks to the
 * single itemClickListener.
 */
package ora.lib.main.ui.activity.developer;

import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.google.android.material.datepicker.p_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.common.ui.view.TitleBar.TitleBarConfigure;

import io.bidmachine.h0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import listitem.CleanDbItem;
import listitem.DeveloperItemAdapter;
import listitem.InfoItem;

import licensing.LicenseManager;

import licensing.LicenseInfo;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import org.json.JSONObject;

@SuppressWarnings("all")
public class LicenseDeveloperActivity extends AppBaseActivity<AppView>
{
    public static final int DEFAULT_VALUE = 0;

    public LicenseManager licenseManager;
    /**
     * One listener instance shared by every action row; the rows differ only by id and label.
     */
    public final h0_2 itemClickListener = new h0_2(this);

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_simple_developer);
        this.licenseManager = LicenseManager.getInstance();

        TitleBarConfigure configure = ((TitleBar)findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar)).getConfigure();
        configure.setTitle("License");
        configure.setOnBackClickListener(new p_2(this, 2));
        configure.apply();

        LicenseInfo licenseInfo = this.licenseManager.getLicenseInfo("default");
        ArrayList dataList = new ArrayList();

        // With no cached license, the screen shows only the action rows.
        if(licenseInfo != null)
        {
            final JSONObject jsonObject = licenseInfo.jsonObject;
            dataList.add(new InfoItem(this, "License Status",
                    licenseInfo.isActive() ? "Active" : "Inactive"));
            dataList.add(new InfoItem(this, "is Pro License",
                    this.licenseManager.isProLicense() ? "YES" : "NO"));

            // Licenses of type 1 also get a subscription-period row built from the raw JSON.
            if(licenseInfo.getLicenseType() == 1)
            {
                System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault());
                StringBuilder signSb = new StringBuilder();
                // The JSON timestamps are multiplied by 1000, so they are treated as seconds; for
                // example, 1,000 becomes 1,000,000 ms. A missing key makes optLong return 0, which
                // formats as the Unix epoch in the device time zone.
                signSb.append(sdf.format(new Date(jsonObject.optLong("purchase_timestamp") * 1000L)));
                signSb.append("\n");
                signSb.append("-");
                signSb.append("\n");
                signSb.append(sdf.format(new Date(jsonObject.optLong("expires_timestamp") * 1000L)));

                // Start and end appear on separate lines, with a line holding only a dash between
                // them.
                dataList.add(new InfoItem(this, "Sub start & end time", signSb.toString()));
            }
        }

        CleanDbItem item = new CleanDbItem(this, 1, "Clear Cached license");
        item.setThinkItemClickListener(itemClickListener);
        dataList.add(item);

        CleanDbItem item2 = new CleanDbItem(this, 2, "Show One-time Discount");
        item2.setThinkItemClickListener(itemClickListener);
        dataList.add(item2);
        CleanDbItem item3 = new CleanDbItem(this, 3, "Show Christmas Sale");
        item3.setThinkItemClickListener(itemClickListener);
        dataList.add(item3);
        CleanDbItem item4 = new CleanDbItem(this, 4, "Show Remove Ads Suggestion");
        item4.setThinkItemClickListener(itemClickListener);
        dataList.add(item4);
        CleanDbItem item5 = new CleanDbItem(this, 5, "License Debug");
        item5.setThinkItemClickListener(itemClickListener);
        dataList.add(item5);

        ((ThinkList)findViewById(R.id.tl_main)).setAdapter(new DeveloperItemAdapter(dataList));
    }
}
