package browserui;

import android.view.View;

import app.oblebex.adapter.TabListAdapter;

import browsermodel.TabInfo;

/**
 * Click listener of a tab card on the manage-tabs screen, chosen by index. Index 1 is the card's
 * close button: it closes that tab.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int index;

    public IndexedClickListener(Object target, Object item, int index) {
        this.target = target;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        TabListAdapter adapter = (TabListAdapter) target;
        TabInfo tab = (TabInfo) item;
        adapter.activity.presenterDelegate.getPresenter().removeTab(tab);
    }
}
