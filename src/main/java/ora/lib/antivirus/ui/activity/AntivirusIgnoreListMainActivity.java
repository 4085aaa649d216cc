/*
 * Shows the antivirus ignore list of apps as a screen driven by a presenter. onCreate builds the
 * title bar, header, empty message and list, then asks the presenter to load the apps. The
 * presenter answers through the view methods: showLoading, then showIgnoreList, then
 * onIgnoredAppRemoved for each removal. Both update the header count and hide the header when no
 * apps are left. The adapter's item clicks go to the presenter holder.
 */
package ora.lib.antivirus.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import app.util.ColorUtils;

import bf.PresenterHolder;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import mvp.RequiresPresenter;

import java.util.List;

import app.id.AppPackageInfo;

import app.ui.listeners.AppLockClickListener;

import velvatra.IgnoreListAdapter;

import contract.IgnoreListMainPresenter;
import contract.IgnoreListMainView;

import ora.lib.antivirus.ui.presenter.AntivirusIgnoreListMainPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;

@RequiresPresenter(AntivirusIgnoreListMainPresenter.class)
public class AntivirusIgnoreListMainActivity extends AppBaseActivity<IgnoreListMainPresenter> implements IgnoreListMainView {

    public static final int DEFAULT_MODE = 0;

    public View m_headerView;
    public TextView m_countTextView;
    public ProgressBar m_loadingProgressBar;
    public IgnoreListAdapter m_Adapter;

    /**
     * The holder is built with this activity and acts as the adapter's click listener, so list
     * taps reach presenter logic.
     */
    public final PresenterHolder m_presenterHolder = new PresenterHolder(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list);
        TitleBar titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_ignore_list);
        configure.setOnBackClickListener(new AppLockClickListener(this, 0));
        configure.apply();
        m_headerView = findViewById(R.id.v_header);
        ((TextView) findViewById(R.id.tv_empty_msg)).setText(R.string.text_add_to_ignore_list);
        ((TextView) findViewById(R.id.tv_desc)).setText(R.string.desc_header_ignore_list);
        m_countTextView = (TextView) findViewById(R.id.tv_count);
        m_loadingProgressBar = (ProgressBar) findViewById(R.id.cpb_loading);
        View emptyView = findViewById(R.id.v_empty_view);
        // The bar never reports a percentage, only that loading is under way.
        m_loadingProgressBar.setIndeterminate(true);
        ThinkRecyclerView listView = (ThinkRecyclerView) findViewById(R.id.rv_apps);
        // The list's own size does not depend on how many apps the adapter holds, so item changes
        // do not re-measure it.
        listView.setHasFixedSize(true);
        listView.setEmptyView(emptyView);
        m_Adapter = new IgnoreListAdapter(this);
        m_Adapter.clickListener = m_presenterHolder;
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(m_Adapter);
        // Loading is requested only after the adapter is attached, so the list that comes back has
        // a place to go.
        presenterHolder.getPresenter().loadAppList();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showLoading() {
        // The bar stays visible until showIgnoreList hides it.
        m_loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showIgnoreList(List<AppPackageInfo> ignoreList) {
        // A null list is handled like an empty one: the header is hidden and the empty view shows
        // the prompt instead.
        if (ignoreList == null || ignoreList.isEmpty()) {
            m_headerView.setVisibility(View.GONE);
        } else {
            m_headerView.setVisibility(View.VISIBLE);
            m_countTextView.setText(String.valueOf(ignoreList.size()));
        }
        m_loadingProgressBar.setVisibility(View.GONE);
        IgnoreListAdapter adapter = m_Adapter;
        // The same list object is stored as both the full and the filtered items, so later
        // in-place removals change both at once.
        adapter.allItems = ignoreList;
        adapter.filteredItems = ignoreList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onIgnoredAppRemoved(AppPackageInfo uninstallEntry) {
        if (uninstallEntry != null) {
            final List<AppPackageInfo> ignoreList = m_Adapter.filteredItems;
            if (!ColorUtils.isNullOrEmpty(ignoreList)) {
                // indexOf relies on equals, so the entry must match an item already in the list;
                // with no match, nothing changes.
                final int position = ignoreList.indexOf(uninstallEntry);
                if (position > -1) {
                    IgnoreListAdapter adapter = m_Adapter;
                    if (!ColorUtils.isNullOrEmpty(adapter.filteredItems)) {
                        adapter.allItems.remove(uninstallEntry);
                        adapter.filteredItems.remove(uninstallEntry);
                    }
                    m_Adapter.notifyDataSetChanged();
                    // ignoreList is the adapter's list itself, so it already reflects the removal.
                    // For example, with 3 apps and one removed, the count shows 2; removing the
                    // last app hides the header.
                    if (ColorUtils.isNullOrEmpty(ignoreList)) {
                        // Hide the header when no apps remain.
                        m_headerView.setVisibility(View.GONE);
                    } else {
                        m_headerView.setVisibility(View.VISIBLE);
                        m_countTextView.setText(String.valueOf(ignoreList.size()));
                    }
                }
            }
        }
    }
}
