/*
 * Shows open browser tabs as a grid whose column count follows the screen width, under a title bar
 * with add-tab and close-all actions and a tab count. showTabs replaces the adapter's list through
 * a DiffUtil pass, updates the empty view, the close-all item and the title, and on the first fill
 * scrolls to the tab with the given id. showTabClosed and showTabsClosed offer undo in the message
 * bar, and CloseAllTabsDialog asks before all tabs are closed. The screen slides up on open and
 * down on finish.
 */
package ora.lib.oblebex.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import browserui.ManageTabHolder;
import browserui.ManageTabTitleListener;
import browserui.ScrollToTabRunnable;

import app.oblebex.adapter.TabListAdapter;

import browsercontract.ManageTabPresenter;
import browsercontract.ManageTabView;

import browserdialogs.CancelClickListener;

import browsermodel.TabInfo;

import closetab.UndoCloseTabClickListener;

import closetabs.UndoCloseTabsClickListener;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.dialog.ActivityDialogHost;

import utils.PackageUtils;

import java.util.ArrayList;

import mvp.RequiresPresenter;

import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

import app.ads2.AdsDebugOptionsListener;

import tabconfirm.ConfirmCloseAllTabsClickListener;

import app.recent.usage.ClickHandler;

@RequiresPresenter(WebBrowserManageTabPresenter.class)
public class WebBrowserManageTabActivity extends WebBrowserBaseActivity<ManageTabPresenter> implements ManageTabView, AdActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;
    public View emptyView;
    public GridLayoutManager gridLayoutManager;
    public BrowserMessageBar messageBar;
    public TabListAdapter tabListAdapter;
    /**
     * Kept as a field because showTabs enables it only while at least one tab exists.
     */
    public TitleBar.i_2 closeAllTabsItem;
    public ThinkRecyclerView tabsRecyclerView;
    public TitleBar titleBar;

    /**
     * A confirm sheet for closing all tabs, with cancel and close buttons whose listeners receive
     * this dialog.
     */
    public static class CloseAllTabsDialog extends ActivityDialogHost<WebBrowserManageTabActivity> {
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.sheet_browser_confirm, container, false);
            ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.close_all_tabs);
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.msg_browser_confirm_close_all_tabs);
            TextView negativeTextView = (TextView) view.findViewById(R.id.btn_negative);
            negativeTextView.setText(R.string.cancel);
            negativeTextView.setOnClickListener(new CancelClickListener(this, 4));
            TextView positiveTextView = (TextView) view.findViewById(R.id.btn_positive);
            positiveTextView.setText(R.string.close);
            positiveTextView.setOnClickListener(new ConfirmCloseAllTabsClickListener(this, 5));
            return view;
        }
    }

    @java.lang.Override
    public final Context getContext() {
        return this;
    }

    @java.lang.Override
    public final void finish() {
        super.finish();
        // Pairs with the slide_up_in entry animation set in onCreate.
        overridePendingTransition(0, R.anim.slide_down_out);
    }

    @java.lang.Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.gridLayoutManager != null) {
            // Columns are the width in dp divided by 200, with at least 2: 360dp gives 1, raised
            // to 2, while 900dp gives 4. The cast to int happens before the integer division.
            int spanCount = Math.max(2, (int) PackageUtils.getScreenWidthDp(this) / 200);
            this.gridLayoutManager.setSpanCount(spanCount);
        }
    }

    @java.lang.Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it applies to this activity's entry.
        overridePendingTransition(R.anim.slide_up_in, 0);
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_web_browser_manage_tab);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bg_browser));
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        this.titleBar = titleBar;
        ArrayList<TitleBar.i_2> titleBarItems = new ArrayList<>();
        titleBarItems.add(new TitleBar.i_2(new TitleBar.b_2(R.drawable.ic_vector_browser_add_tab), new TitleBar.e_2(R.string.add_new_tab), new ManageTabTitleListener(this)));
        this.closeAllTabsItem = new TitleBar.i_2(new TitleBar.b_2(R.drawable.ic_vector_browser_close_all_tabs), new TitleBar.e_2(R.string.close_all_tabs), new AdsDebugOptionsListener(this));
        // Starts disabled; showTabs enables it once there are tabs.
        this.closeAllTabsItem.disabled = true;
        titleBarItems.add(this.closeAllTabsItem);
        TitleBar.a_2 configure = this.titleBar.getConfigure();
        // No elevation, and the bar background uses bg_browser, the same color given to the status
        // bar above.
        configure.titleBar.barElevation = 0.0f;
        TitleBar bar = configure.titleBar;
        bar.barTitleColor = ContextCompat.getColor(this, R.color.browser_search_text);
        configure.f(new ClickHandler(this, 1));
        bar.j = ContextCompat.getColor(this, R.color.browser_search_text);
        bar.barBackgroundColor = ContextCompat.getColor(this, R.color.bg_browser);
        bar.f = titleBarItems;
        bar.k = 230;
        configure.a();
        this.tabsRecyclerView = (ThinkRecyclerView) findViewById(R.id.rv_tabs);
        // Same formula as onConfigurationChanged, so the first layout and later configuration
        // changes agree.
        int spanCount = Math.max(2, (int) PackageUtils.getScreenWidthDp(this) / 200);
        GridLayoutManager gridLayoutManager = new GridLayoutManager((Context) this, spanCount);
        this.gridLayoutManager = gridLayoutManager;
        this.tabsRecyclerView.setLayoutManager(gridLayoutManager);
        TabListAdapter tabListAdapter = new TabListAdapter(this);
        this.tabListAdapter = tabListAdapter;
        // Tab clicks go to a ManageTabHolder built with this activity.
        tabListAdapter.tabClickListener = new ManageTabHolder(this);
        this.tabsRecyclerView.setAdapter(this.tabListAdapter);
        this.emptyView = findViewById(R.id.ll_empty_tabs);
        this.messageBar = (BrowserMessageBar) findViewById(R.id.message_bar);
    }

    @java.lang.Override
    public final void showTabs(ArrayList tabs, long actionTabId) {
        // An empty adapter marks the first fill, the only case where the list is hidden and then
        // scrolled to the chosen tab.
        boolean isEmpty = this.tabListAdapter.tabs.isEmpty();
        if (isEmpty) {
            // INVISIBLE keeps the list laid out, so it can scroll while hidden.
            this.tabsRecyclerView.setVisibility(View.INVISIBLE);
        }
        TabListAdapter tabListAdapter = this.tabListAdapter;
        // Built from the adapter's old tabs and old selected id before they are replaced below, so
        // the diff sees both states.
        DiffUtil.Callback diffUtilCallback = new TabListAdapter.TabDiffCallback(tabListAdapter.tabs, tabs, tabListAdapter.selectedTabId, actionTabId);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtilCallback);
        TabListAdapter tabListAdapter2 = this.tabListAdapter;
        // The adapter's own list is cleared and refilled in place, and actionTabId becomes the
        // selected id, before the updates are dispatched.
        tabListAdapter2.tabs.clear();
        tabListAdapter2.tabs.addAll(tabs);
        tabListAdapter2.selectedTabId = actionTabId;
        diffResult.dispatchUpdatesTo(tabListAdapter2);
        int tabCount = tabs.size();
        // With no tabs the empty view shows and close-all is disabled; the title then shows the
        // count through the tabs_count plural.
        this.emptyView.setVisibility(tabCount == 0 ? View.VISIBLE : View.GONE);
        this.closeAllTabsItem.disabled = tabCount == 0;
        TitleBar.a_2 configure = this.titleBar.getConfigure();
        configure.e(getResources().getQuantityString(R.plurals.tabs_count, tabCount, Integer.valueOf(tabCount)));
        configure.a();
        if (isEmpty) {
            // Position of the tab with the given id, or -1 if absent
            int selectPosition = -1;
            // For example, tabs with ids 7, 9 and 12 and an actionTabId of 9 give position 1.
            for (int i = 0; i < tabs.size(); i++) {
                if (((TabInfo) tabs.get(i)).id == actionTabId) {
                    selectPosition = i;
                    break;
                }
            }
            // A found tab is scrolled to in a posted runnable, after this update is handled; when
            // no tab matches, including an empty list, the list is shown at once.
            if (selectPosition >= 0 && selectPosition < tabCount) {
                this.tabsRecyclerView.post(new ScrollToTabRunnable(this, selectPosition));
            } else {
                this.tabsRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @java.lang.Override
    public final void showTabClosed(TabInfo tab) {
        // The tab's title fills the message, with an undo button.
        this.messageBar.show(getString(R.string.msg_browser_tab_closed, tab.getTitle(this)), null, getString(R.string.undo), new UndoCloseTabClickListener(this));
    }

    @java.lang.Override
    public final void showTabsClosed(int count) {
        // Count-aware message for several closed tabs, also offering undo.
        this.messageBar.show(getResources().getQuantityString(R.plurals.msg_browser_tabs_closed, count, Integer.valueOf(count)), null, getString(R.string.undo), new UndoCloseTabsClickListener(this));
    }
}
