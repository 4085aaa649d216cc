/*
 * Grouped-list view contract; updateItems receives JunkGroup lists plus the set of selected
 * JunkItem entries, and showItemInfos receives TrafficItem values keyed by int in a SparseArray.
 */
package app.contract2;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;

import mvpview.BaseView;

import scan.TrafficItem;
import scan.JunkGroup;
import model.JunkItem;

public interface TrafficMultiView extends BaseView {
    void updateItems(ArrayList<JunkGroup> items, HashSet<JunkItem> selected);

    void clearItems();

    void showLoading();

    Context getContext();

    void showItemInfos(SparseArray<TrafficItem> infos);
}
