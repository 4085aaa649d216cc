/*
 * Supplies the fast-scroller label for a gallery position. The position is mapped through the
 * adapter's groups to its AlbumSection, and that section's title is returned.
 */
package jalrivia.ui;

import fastscroll.ItemTitleProvider;
import expandable.ExpandableAdapter;
import expandable.ExpandableAdapter.ChildPosition;
import expandable.ExpandableAdapter.ExpandableUtil;

import model.AlbumSection;

public final class TitleProvider implements ItemTitleProvider {
  public final JalriViaGalleryFragment fragment;

  public TitleProvider(JalriViaGalleryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public String getTitle(int globalPosition) {
    ExpandableAdapter expandableAdapter = (ExpandableAdapter) fragment.adapter;
    ChildPosition childPosition = ExpandableUtil.getChildPosition(globalPosition, expandableAdapter.groups);
    AlbumSection group = (AlbumSection) expandableAdapter.getGroup(childPosition.groupIndex);

    // Null when no group exists at that index.
    return group != null ? group.title : null;
  }
}
