/*
 * Gives grid spans for the gallery's sectioned list. An item whose expandable type is 1 fills the
 * whole row, and every other item takes one cell.
 */
package jalrivia.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import expandable.ExpandableAdapter;
import expandable.ExpandableAdapter.ExpandableUtil;

public final class GallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final JalriViaGalleryFragment fragment;

  public GallerySpanSizeLookup(JalriViaGalleryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getSpanSize(int position) {
    JalriViaGalleryFragment f = fragment;
    ExpandableAdapter adapter = (ExpandableAdapter) f.adapter;
    int type = ExpandableUtil.getItemType(position, adapter.groups);
    // The span count is read on each call, so full rows stay correct after onConfigurationChanged
    // changes the column count.
    return type == 1 ? f.layoutManager.getSpanCount() : 1;
  }
}
