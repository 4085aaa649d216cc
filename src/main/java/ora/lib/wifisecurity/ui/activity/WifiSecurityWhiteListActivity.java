/*
 * Shows the Wi-Fi white list and lets the user remove entries, or add new ones from a dialog
 * fragment. onCreate asks the presenter to load the list, and the view callbacks showLoading and
 * showWhiteList then update the screen. onWhiteListItemRemoved edits the adapter's list locally.
 * The add dialog is found by its tag, filled by showAlternativeWifis once its views exist, and
 * trimmed by onAlternativeItemRemoved, which also reloads the white list. Both lists are
 * ListAdapters diffed with WifiScanInfoDiffCallback, and each submit in the shown code passes a
 * new list.
 */
package ora.lib.wifisecurity.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.applovin.impl.sdk.ad.f_2;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import wifilisteners.AddAlternativeClickListener;
import wifilisteners.RemoveWhiteListClickListener;
import titlebar.TitleBarBackListener;

import browser.HistoryListView;
import browser.HistoryView;

import mvp.RequiresPresenter;

import app.dialog.ActivityDialogHost;
import app.wifi.scan.WifiScanInfo;

import java.util.ArrayList;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

@RequiresPresenter(WifiSecurityWhiteListPresenter.class)
public class WifiSecurityWhiteListActivity extends AppBaseActivity<HistoryView> implements HistoryListView {
    public static final int DEFAULT_FLAG;

    public TextView countText;
    public View headerView;
    public View emptyView;
    public RecyclerView recyclerView;

    /**
     * Created in the constructor, so it already exists when onCreate attaches it to the
     * RecyclerView.
     */
    public final ListAdapter
            whiteListAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wifi_security_white_list_main);
        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_white_list);
        ArrayList<TitleBar.i_2> titleBarActions = new ArrayList<>();
        // Builds the single add action and installs it as the title bar's action list before the
        // configuration is applied.
        titleBarActions.add(new TitleBar.i_2(new TitleBar.b_2(R.drawable.ic_vector_add),
                new TitleBar.e_2(R.string.add), new f_2(this)));
        titleBar.f = titleBarActions;
        configure.f(new TitleBarBackListener(this, 0));
        configure.a();
        headerView = findViewById(R.id.v_header);
        emptyView = findViewById(R.id.v_empty_view);
        countText = findViewById(R.id.tv_count);
        RecyclerView whiteListView = findViewById(R.id.rv_wifi_white_list);
        recyclerView = whiteListView;
        // Fixed size tells RecyclerView that item changes do not change its own size, so list
        // updates avoid a full relayout.
        whiteListView.setHasFixedSize(true);
        whiteListView.setLayoutManager(new LinearLayoutManager(this));
        whiteListView.setAdapter(whiteListAdapter);
        // Every view field is bound before the presenter is asked to load, because showWhiteList
        // and the removal callbacks use them.
        presenterHolder.getPresenter().showHistoryLoading();
    }

    @Override
    public final void showLoading() {
        findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public final void showWhiteList(ArrayList whiteListMessages) {
        findViewById(R.id.pb_loading).setVisibility(View.GONE);
        // For an empty list only the empty view shows and the count reads 0. Nothing is submitted,
        // so the hidden adapter keeps its earlier items.
        if (whiteListMessages.isEmpty()) {
            headerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            countText.setText("0");
            return;
        }
        headerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        countText.setText(String.valueOf(whiteListMessages.size()));
        // Submits a new list instance, because ListAdapter ignores a submit of the list it already
        // holds. The copy also keeps the caller's list apart from the adapter.
        ArrayList list = new ArrayList(whiteListMessages);
        whiteListAdapter.submitList(list);
    }

    @Override
    public final void onWhiteListItemRemoved(WifiScanInfo wifiInfo) {
        ListAdapter historyAdapter = whiteListAdapter;
        // getCurrentList is read-only, so the removal works on a copy. remove uses WifiScanInfo
        // equals and drops only the first match.
        ArrayList list2 = new ArrayList(historyAdapter.getCurrentList());
        list2.remove(wifiInfo);
        historyAdapter.submitList(list2);
        // When the last entry goes, the empty state replaces the list and header.
        if (list2.isEmpty()) {
            headerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        countText.setText(String.valueOf(list2.size()));
        headerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showAlternativeWifis(ArrayList wifiList) {
        // The dialog is looked up by tag instead of being held, so a result that comes after the
        // dialog is gone is simply skipped.
        Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("AddWhiteListBottomSheetDialog");
        if (dialogFragment instanceof WifiSecurityWhiteListActivity.AddWhiteListDialogFragment) {
            AddWhiteListDialogFragment hostFragment = (AddWhiteListDialogFragment) dialogFragment;
            View loadingView = hostFragment.loadingView;
            // loadingView is set only in onCreateView, so a null value means the dialog's views do
            // not exist yet and this result is dropped.
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
                ArrayList wifi = wifiList;
                if (wifiList.isEmpty()) {
                    hostFragment.emptyView.setVisibility(View.VISIBLE);
                    hostFragment.listView.setVisibility(View.GONE);
                    return;
                }
                hostFragment.emptyView.setVisibility(View.GONE);
                hostFragment.listView.setVisibility(View.VISIBLE);
                hostFragment.alternativeAdapter.submitList(new ArrayList(wifi));
            }
        }
    }

    @Override
    public final void onAlternativeItemRemoved(WifiScanInfo wifiScanInfo) {
        // The white list is reloaded first; the chosen item then leaves the dialog's list only if
        // the dialog and its list view exist.
        presenterHolder.getPresenter().showHistoryLoading();
        Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("AddWhiteListBottomSheetDialog");
        if (dialogFragment instanceof WifiSecurityWhiteListActivity.AddWhiteListDialogFragment) {
            WifiSecurityWhiteListActivity.AddWhiteListDialogFragment addWhiteListDialog = (AddWhiteListDialogFragment) dialogFragment;
            ListAdapter alternativeAdapter = addWhiteListDialog.alternativeAdapter;
            View listView = addWhiteListDialog.listView;
            if (listView != null) {
                ArrayList list = new ArrayList(alternativeAdapter.getCurrentList());
                list.remove(wifiScanInfo);
                alternativeAdapter.submitList(list);
            }
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }

    public WifiSecurityWhiteListActivity() {
        super();
        // Each row shows the SSID. The remove listener receives both the holder and the bound
        // item, so a recycled row is rewired on every bind.
        this.whiteListAdapter = new ListAdapter(new WifiScanInfo.WifiScanInfoDiffCallback()) {

            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                WhiteListViewHolder viewHolder = (WhiteListViewHolder) holder;
                WifiScanInfo whiteListMessage = (WifiScanInfo) getItem(position);
                viewHolder.labelText.setText(whiteListMessage.ssid);
                View.OnClickListener onClickListener = new RemoveWhiteListClickListener(viewHolder, whiteListMessage);
                viewHolder.removeButton.setOnClickListener(onClickListener);
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new WifiSecurityWhiteListActivity.WhiteListViewHolder(parent);
            }
        };
    }

    public static class AddWhiteListDialogFragment extends ActivityDialogHost<WifiSecurityWhiteListActivity> {

        public View loadingView;
        public View emptyView;
        public RecyclerView listView;

        public final ListAdapter
                alternativeAdapter;

        /**
         * Field initializers run after super() returns, so itemView is already the inflated row
         * when the label and the add button are looked up.
         */
        public final class AlternativeWifiViewHolder extends RecyclerView.ViewHolder {

            public final TextView labelText = itemView.findViewById(R.id.tv_label);
            public final View addButton = itemView.findViewById(R.id.btn_add);

            public AlternativeWifiViewHolder(ViewGroup parent) {
                super(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_alternative_wifi, parent, false));
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
            // Caches the views that the host activity's callbacks reach into; those callbacks
            // check loadingView or listView for null first.
            View view = inflater.inflate(R.layout.dialog_wifi_add_white_list, parent, false);
            loadingView = view.findViewById(R.id.pb_loading);
            emptyView = view.findViewById(R.id.v_empty_view);
            RecyclerView alternativeListView = view.findViewById(R.id.rv_wifi_alternative_list);
            listView = alternativeListView;
            alternativeListView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            alternativeListView.setAdapter(alternativeAdapter);
            return view;
        }

        @Override
        public final void onStart() {
            super.onStart();
            PresentableBaseActivity activity = (WifiSecurityWhiteListActivity) getActivity();
            if (activity != null) {
                HistoryView historyView = (HistoryView) activity.presenterHolder.getPresenter();
                historyView.showHistoryEmpty();
            }
        }

        public AddWhiteListDialogFragment() {
            super();
            // Follows the same pattern as the white list adapter, except that each row's add
            // button is wired to AddAlternativeClickListener with the holder and item.
            this.alternativeAdapter = new ListAdapter(new WifiScanInfo.WifiScanInfoDiffCallback()) {

                @Override
                public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    AlternativeWifiViewHolder viewHolder = (AlternativeWifiViewHolder) holder;
                    WifiScanInfo alternativeItem = (WifiScanInfo) getItem(position);
                    viewHolder.labelText.setText(alternativeItem.ssid);
                    View.OnClickListener onClickListener = new AddAlternativeClickListener(viewHolder, alternativeItem);
                    viewHolder.addButton.setOnClickListener(onClickListener);
                }

                @Override
                public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new WifiSecurityWhiteListActivity.AddWhiteListDialogFragment.AlternativeWifiViewHolder(parent);
                }
            };
        }
    }

    /**
     * Not static, so each holder belongs to the activity instance whose adapter created it. The
     * label and remove button are found once, at creation.
     */
    public final class WhiteListViewHolder extends RecyclerView.ViewHolder {

        public final TextView labelText;
        public final View removeButton;

        public WhiteListViewHolder(ViewGroup parent) {
            super(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_white_list_wifi, parent, false));
            labelText = itemView.findViewById(R.id.tv_label);
            removeButton = itemView.findViewById(R.id.btn_remove);
        }
    }
}
