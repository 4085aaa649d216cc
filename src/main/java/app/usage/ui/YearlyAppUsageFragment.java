/*
 * Shows app usage data in a vertical list: onCreateView builds the RecyclerView and a
 * YearlyAppUsageAdapter, and setUsageData, the AppUsageView callback, hands the adapter new data
 * and redraws every row.
 */
package app.usage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import mvp.view.HostFragment;
import mvp.RequiresPresenter;
import app.usage.adapter.YearlyAppUsageAdapter;
import app.usage.model.AppUsageData;
import app.usage.view.AppUsageView;

import ora.lib.appdiary.ui.presenter.YearlyAppUsagePresenter;

@RequiresPresenter(YearlyAppUsagePresenter.class)
public class YearlyAppUsageFragment extends HostFragment<Object> implements AppUsageView {
    /**
     * Created in onCreateView and null before it.
     */
    public YearlyAppUsageAdapter mAdapter;

    @Override
    public final void setUsageData(AppUsageData usageData) {
        YearlyAppUsageAdapter adapter = mAdapter;
        adapter.usageData = usageData;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_usage, container, false);
        RecyclerView rvApps = (RecyclerView) view.findViewById(R.id.rv_apps);
        // The RecyclerView's size does not depend on its content, so data changes skip a full
        // relayout.
        rvApps.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvApps.setLayoutManager(linearLayoutManager);
        // Unlike the daily fragment's adapter, this one takes no activity; it is replaced each
        // time the view is recreated.
        mAdapter = new YearlyAppUsageAdapter();
        rvApps.setAdapter(mAdapter);

        return view;
    }

}
