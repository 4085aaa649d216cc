/*
 * Lets the user pick apps for the disguise lock and switch the feature on or off; the list comes
 * from the presenter named in @RequiresPresenter. onCreate reads "disguise_enabled" from the
 * "app_lock" preferences and uses it to set the title actions, the status label, the grey mask
 * view and the toggle. The label and mask views are also handed to the toggle listener. The
 * presenter pushes lists through showItems and updateItems and marks rows through selectItem and
 * deselectItem. The adapter's presenter field holds a DisguiseLockHolder built on this activity.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import app.applock.list.DisguiseAppAdapter;

import contract.DisguiseAppPresenter;
import applockcontract.DisguiseAppView;

import app.lock.listeners.DisguiseLockCloseListener;
import app.lock.listeners.DisguiseLockGuideTitleListener;
import app.lock.listeners.DisguiseLockHolder;
import app.lock.listeners.DisguiseLockTitleActionListener;
import app.lock.listeners.DisguiseLockTitleResetListener;
import app.lock.listeners.DisguiseLockToggleListener;

import app.applock.model.DisguiseAppItem;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import mvp.RequiresPresenter;

import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

import utils.CollectionUtils;

@RequiresPresenter(DisguiseLockPresenter.class)
public class DisguiseLockActivity extends AppLockSecureBaseActivity<DisguiseAppPresenter> implements DisguiseAppView {

    public static final int DEFAULT_INT = 0;

    public TitleBar titleBar;
    public TitleBar.TitleAction deselectAllItem;
    public TitleBar.TitleAction selectAllItem;
    public ThinkToggleButton disguiseToggle;
    public DisguiseAppAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_disguise_lock);

        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A missing preferences object or key means disabled, so select-all and deselect-all start
        // out disabled.
        boolean isDisguiseEnabled = sharedPreferences != null && sharedPreferences.getBoolean("disguise_enabled", false);

        ArrayList<TitleBar.TitleAction> titleActions = new ArrayList<>();

        titleActions.add(new TitleBar.TitleAction(new TitleBar.TitleIcon(R.drawable.ic_vector_help),
                new TitleBar.TitleText(R.string.help), new DisguiseLockGuideTitleListener(this)));
        selectAllItem = new TitleBar.TitleAction(new TitleBar.TitleIcon(R.drawable.ic_vector_disguise_select_all),
                new TitleBar.TitleText(R.string.select_all), new DisguiseLockTitleActionListener(this));
        selectAllItem.enabled = isDisguiseEnabled;
        titleActions.add(selectAllItem);

        deselectAllItem = new TitleBar.TitleAction(new TitleBar.TitleIcon(R.drawable.ic_vector_disguise_unselect_all),
                new TitleBar.TitleText(R.string.deselect_all), new DisguiseLockTitleResetListener(this));
        deselectAllItem.enabled = isDisguiseEnabled;
        titleActions.add(deselectAllItem);

        titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitleMode(2);
        titleBar.titleActions = titleActions;
        titleBarConfigure.setTitle(R.string.title_disguise);
        titleBarConfigure.setBackClickListener(new DisguiseLockCloseListener(this));
        titleBarConfigure.apply();

        sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // The label, mask and toggle below follow this second read of the same key.
        isDisguiseEnabled = sharedPreferences != null && sharedPreferences.getBoolean("disguise_enabled", false);

        TextView disguiseSwitchDesc = findViewById(R.id.tv_switch);
        disguiseSwitchDesc.setText(isDisguiseEnabled ? R.string.enabled : R.string.disabled);

        View disguiseGrayView = findViewById(R.id.v_mask);
        // The mask view is visible only while disguise is off.
        disguiseGrayView.setVisibility(isDisguiseEnabled ? View.GONE : View.VISIBLE);

        disguiseToggle = findViewById(R.id.sw_enable);
        disguiseToggle.setThinkToggleButtonListener(new DisguiseLockToggleListener(this, disguiseSwitchDesc, disguiseGrayView));
        if (isDisguiseEnabled) {
            disguiseToggle.turnOn(false);
        } else {
            disguiseToggle.turnOff(false);
        }

        View emptyView = findViewById(R.id.rl_empty_view);
        ThinkRecyclerView thinkRecyclerView = findViewById(R.id.trv_disguise_lock);
        thinkRecyclerView.setEmptyView(emptyView);
        thinkRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new DisguiseAppAdapter();
        // The adapter is given a holder built on this activity, not the presenter object itself.
        adapter.presenter = new DisguiseLockHolder(this);
        thinkRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showItems(List<DisguiseAppItem> items) {
        // The whole list is replaced and every row is redrawn.
        adapter.items = items;
        adapter.notifyDataSetChanged();

        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Select-all and deselect-all are usable only when disguise is on and the list has at
        // least one item; a null or empty list disables both, even with disguise on.
        boolean hasTitleActionEnabled = (sharedPreferences != null && sharedPreferences.getBoolean("disguise_enabled", false))
                && !CollectionUtils.isNullOrEmpty(items);
        selectAllItem.enabled = hasTitleActionEnabled;
        deselectAllItem.enabled = hasTitleActionEnabled;
        // refresh is needed because changing the enabled flags alone does not redraw the title
        // bar.
        titleBar.refresh();
    }

    @Override
    public void updateItems(List<DisguiseAppItem> items) {
        adapter.items = items;
        adapter.notifyDataSetChanged();

        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // This uses the same rule as showItems: both actions need disguise on and a non-empty
        // list.
        boolean hasTitleActionEnabled = (sharedPreferences != null && sharedPreferences.getBoolean("disguise_enabled", false))
                && !CollectionUtils.isNullOrEmpty(items);
        selectAllItem.enabled = hasTitleActionEnabled;
        deselectAllItem.enabled = hasTitleActionEnabled;
        titleBar.refresh();
        // Unlike showItems, an update also switches the toggle on, through its listener, so that
        // the label, the mask and the setting follow.
        if (!disguiseToggle.isToggleOn()) disguiseToggle.toggle();
    }

    @Override
    public void selectItem(DisguiseAppItem item) {
        // The item is changed in place, so the change shows only if it is one of the adapter's
        // current items; the whole list is then redrawn.
        item.selected = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deselectItem(DisguiseAppItem item) {
        item.selected = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for callers of the view interface.
        return this;
    }
}
