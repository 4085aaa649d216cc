/*
 * Binds a list of ScanStatus entries to a RecyclerView, one row per entry, showing only each
 * entry's message in a RiskMessageViewHolder taken from the main Wi-Fi activity. The list given to
 * the constructor is kept by reference and is not copied.
 */
package ora.lib.wifisecurity.ui.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.wifi.scan.ScanStatus;

public final class WifiRiskListAdapter extends RecyclerView.Adapter {

    public final ArrayList items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds RiskMessageViewHolder. An
        // item that is not a ScanStatus would fail with a ClassCastException on the next line.
        WifiSecurityMainActivity.RiskMessageViewHolder riskMessagesViewHolder = (WifiSecurityMainActivity.RiskMessageViewHolder) holder;
        String riskMsg = ((ScanStatus) items.get(position)).message;
        (riskMessagesViewHolder.messageText).setText(riskMsg);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WifiSecurityMainActivity.RiskMessageViewHolder(parent);
    }

    public WifiRiskListAdapter(ArrayList items) {
        super();
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
