/*
 * Shows the device's images as a grid split into album sections. The user can pick images, switch
 * albums from a bottom sheet and go on to the preview. User actions go to the presenter, which
 * calls back through showImages, showAlbumList, refreshSelection and showPreview. The image
 * adapter is shared state: GallerySpanSizeLookup, TitleProvider and the photo-viewer delegate all
 * read its groups, so it is created in onViewCreated before any of them can run. Selections live
 * in each AlbumSection's selectedImages set, and the chosen images are handed to
 * JalriViaSelectActivity for the preview.
 */
package jalrivia.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.dialog.FragmentDialogHost;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.view.TitleBar;

import expandable.ExpandableAdapter.ChildPosition;
import expandable.ExpandableAdapter.ExpandableUtil;
import common.recycler.SpaceItemDecoration;
import common.utils.DeepLinkRouter;
import utils.DensityUtils;
import utils.PackageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mvp.RequiresPresenter;
import mvp.view.HostFragment;

import ora.lib.common.ui.view.ImageCheckBox;
import ora.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import ora.lib.jalrivia.ui.models.AlbumItemModel;
import ora.lib.jalrivia.ui.models.ImageModel;
import ora.lib.jalrivia.ui.presenter.JalriViaGalleryPresenter;

import jalrivia.contract.AlbumView;
import jalrivia.contract.GalleryPresenterView;
import model.AlbumSection;
import jalrivia.ui.album.AlbumAdapter;
import jalrivia.ui.album.ImageAdapter;

import ui.media.PhotoViewFragment.AdapterProvider;
import ui.media.PhotoViewFragment.PhotoInfo;
import ui.media.PhotoViewFragment.PhotoProvider;

import ui.util.ViewUtils;

@RequiresPresenter(JalriViaGalleryPresenter.class)
public class JalriViaGalleryFragment extends HostFragment<AlbumView> implements GalleryPresenterView, AdapterProvider {

  /**
   * Returned by getPhotoProvider, so a full-screen photo viewer can page through every image and
   * toggle its selection.
   */
  public final PhotoProvider selectionListener = new SelectionAdapterDelegate();

  public View emptyView;
  public Button nextButton;
  public GridLayoutManager layoutManager;
  public ImageAdapter adapter;
  public TextView titleText;
  public ImageCheckBox selectAllCheckBox;
  public View bottomBar;

  @Override
  public void showImages(ArrayList list) {
    bottomBar.setVisibility(View.VISIBLE);
    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    adapter.updateGroups(list);
    presenterHolder.getPresenter().onImagesShown();
    layoutManager.scrollToPosition(0);
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Context context = getContext();
    if (layoutManager != null && context != null) {
      int width = (int) PackageUtils.getScreenWidthDp(context);
      // Recomputes the columns after rotation or resize. For example, 360 dp gives 360 / 140 = 2,
      // which is raised to the minimum of 3, while 840 dp gives 6.
      int spanCount = Math.max(3, width / 140);
      layoutManager.setSpanCount(spanCount);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_photo_compress_gallery, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final View titleView = View.inflate(getContext(), R.layout.view_title_seletor, null);
    titleText = titleView.findViewById(R.id.tv);

    TitleBar titleBar = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
    TitleBar.a_2 configure = titleBar.getConfigure();
    // The inflated selector view goes into the title bar, so tapping the album name opens the
    // album sheet.
    titleBar.C = titleView;
    configure.f(new FinishClickListener(this));
    configure.a();

    // The title starts as the recent label and is replaced by the album name when an album is
    // already selected.
    titleText.setText(R.string.recently);
    titleView.findViewById(R.id.v_root).setOnClickListener(v -> presenterHolder.getPresenter().openAlbumListSheet());
    adapter = new ImageAdapter();

    adapter.fragmentRef = new FragmentRef(this);
    emptyView = view.findViewById(R.id.v_empty_view);
    selectAllCheckBox = view.findViewById(R.id.cb_select_all);
    bottomBar = view.findViewById(R.id.v_bottom_bar);
    nextButton = view.findViewById(R.id.btn_next);
    nextButton.setOnClickListener(v -> presenterHolder.getPresenter().next());
    View selectAllArea = view.findViewById(R.id.v_select_all_area);
    // Select-all asks the presenter for the opposite of the checkbox's current state, so a tap
    // turns all on or all off.
    selectAllArea.setOnClickListener(v -> presenterHolder.getPresenter().setAllSelected(!selectAllCheckBox.isChecked()));

    RecyclerView recyclerView = view.findViewById(R.id.rv_images);

    // Config layout manager
    int width = (int) PackageUtils.getScreenWidthDp(view.getContext());
    int spanCount = Math.max(3, width / 140);
    layoutManager = new GridLayoutManager(getContext(), spanCount);
    layoutManager.setSpanSizeLookup(new GallerySpanSizeLookup(this));
    recyclerView.setLayoutManager(layoutManager);

    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    ViewUtils.setupFastScroller(recyclerView, false, new TitleProvider(this));
    // A presenter that already has a selected album also has its sections, so they are shown
    // directly without reloading.
    if (presenterHolder.getPresenter().getSelectedAlbum() != null) {
      // Use existed album
      bottomBar.setVisibility(View.VISIBLE);
      titleText.setText(presenterHolder.getPresenter().getSelectedAlbum().name);
      adapter.updateGroups(presenterHolder.getPresenter().getImages());
    } else {
      // Otherwise the presenter loads the images and later delivers them through showImages.
      presenterHolder.getPresenter().loadImages(true);
    }
  }

  @Override
  public PhotoProvider getPhotoProvider() {
    return selectionListener;
  }

  @Override
  public void showAlbumList(ArrayList albums) {
    // The sheet is typed to this fragment as its host and is added through the child fragment
    // manager.
    AlbumListSheet.newInstance(albums).show(getChildFragmentManager(), "AlbumListSheet");
  }

  // The selected images go to the host, which shows them in the preview
  @Override
  public void showPreview() {
    ArrayList<ImageModel> selected = adapter.getSelectedImages();
    // Nothing happens when no image is selected or when the host is not JalriViaSelectActivity.
    if (selected.isEmpty() || !(getActivity() instanceof JalriViaSelectActivity)) {
      return;
    }
    JalriViaSelectActivity activity = (JalriViaSelectActivity) getActivity();
    // The activity keeps this list, and ConfirmCompressListener later reads it to build the
    // compress request.
    activity.selectedImages = selected;
    activity.showPreviewFragment(selected, true);
  }

  @Override
  public void refreshSelection() {
    // Every item is rebound with payload 1 instead of a full data-set change, and then the
    // selection state is updated.
    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
    adapter.updateSelectionState();
  }

  /**
   * Bottom sheet that lists the albums. The list is passed both in the arguments bundle and as the
   * DeepLinkRouter entry album_list, and the view is built from the router entry.
   * onSaveInstanceState writes the field back to the router, so the entry is there again when the
   * sheet is recreated.
   */
  public static class AlbumListSheet extends FragmentDialogHost<JalriViaGalleryFragment> {

    public ArrayList<AlbumItemModel> albums;

    public static AlbumListSheet newInstance(ArrayList<AlbumItemModel> albums) {
      AlbumListSheet instance = new AlbumListSheet();
      // With null albums, neither the arguments nor the router entry is set, so the sheet shows
      // whatever album_list already holds, or the empty view.
      if (albums != null) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("albumModels", new ArrayList<>(albums));
        instance.setArguments(args);
        DeepLinkRouter.getInstance().put(albums, "album_list");
      }
      return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.sheet_photo_compress_album_list, container, false);

      Bundle args = getArguments();
      if (args != null) {
        ArrayList<AlbumItemModel> parcelableArrayList = args.getParcelableArrayList("albumModels");
        albums = parcelableArrayList;
      }

      View emptyView = view.findViewById(R.id.v_empty_view);
      RecyclerView albumList = view.findViewById(R.id.rv_albums);

      List<AlbumItemModel> albums = ((List<AlbumItemModel>) DeepLinkRouter.getInstance().get("album_list"));
      if (albums != null && !albums.isEmpty()) {
        // The first album's cover is passed to the adapter as the recent image.
        ImageModel recentImage = albums.get(0).coverImage;

        albumList.setLayoutManager(new LinearLayoutManager(getContext()));
        albumList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(4.0F)));
        AlbumAdapter adapter = new AlbumAdapter(albums, recentImage);
        adapter.listener = new AlbumSheetRef(this);
        albumList.setAdapter(adapter);
      } else {
        // A missing or empty router list shows the empty view.
        emptyView.setVisibility(View.VISIBLE);
      }

      return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
      DeepLinkRouter.getInstance().put(albums, "album_list");
      super.onSaveInstanceState(outState);
    }
  }

  /**
   * Serves the photo viewer from the adapter's flat allImages list. Viewer positions are indexes
   * into that list, not adapter positions, which also count the group headers.
   */
  private class SelectionAdapterDelegate implements PhotoProvider {

    @Override
    public int getCount() {
      return adapter.allImages.size();
    }

    @Override
    public void bindPhoto(PhotoView photoView, int position) {
      ImageModel imageModel = adapter.allImages.get(position);

      Glide.with(photoView.getContext())
              .load(imageModel.path)
              .into(photoView);
    }

    @Override
    public PhotoInfo getPhotoInfo(int position) {
      return (PhotoInfo) adapter.allImages.get(position);
    }

    @Override
    public boolean isSelectionMode() {
      return true;
    }

    @Override
    public boolean isSelected(int position) {
      ImageModel item = adapter.allImages.get(position);
      List<ImageModel> selectedImages = adapter.getSelectedImages();
      // Membership is checked against the merged selection of every section, using a linear scan
      // on each call.
      return selectedImages.contains(item);
    }

    @Override
    public void setSelected(int position, boolean selected) {
      ImageAdapter adapter = JalriViaGalleryFragment.this.adapter;
      // The viewer index is converted to an adapter position, then back to group and child indexes
      // to find the section that owns the image.
      int rPos = getItemPosition(position);
      ChildPosition childPos = ExpandableUtil.getChildPosition(rPos, adapter.groups);
      AlbumSection group = (AlbumSection) adapter.getGroup(childPos.groupIndex);
      if (group != null) {
        ImageModel item = group.getImage(childPos.childIndex);
        if (item != null) {
          // Selection is stored per section in a set, so adding an image that is already selected
          // changes nothing.
          HashSet<ImageModel> selectedItems = group.selectedImages;
          if (selected) {
            selectedItems.add(item);
          } else {
            selectedItems.remove(item);
          }
          // Notify change group header and item
          adapter.notifyItemChanged(rPos, 1);
          // The header sits childIndex + 1 positions above the item. For example, an item at 6
          // with childIndex 1 gives header position 4, so the header's state is redrawn too.
          adapter.notifyItemChanged(rPos - (childPos.childIndex + 1), 1);
          adapter.updateSelectionState();
        }
      }
    }

    @Override
    public int getSelectedCount() {
      return adapter.getSelectedImages().size();
    }

    // Maps a position among all images to the adapter position, which also counts the group headers
    private int getItemPosition(int rawPosition) {
      int rPos = 0;
      int count = 0;
      List<AlbumSection> allGroups = adapter.groups;
      for (AlbumSection group : allGroups) {
        int nSize = group.images.size();

        // Each group adds one header position before its images. With sections of 3 and 4 images
        // and raw position 4: group one makes rPos 1 and count 3, which is not past 4, so rPos
        // becomes 4. Group two makes rPos 5 and count 7, and 5 + (4 - 7 + 4) = 6, the second image
        // after the header at 4. A raw position past the last image falls through to 0.
        rPos++;
        count += nSize;
        if (count > rawPosition) {
          rPos += rawPosition - count + (nSize);
          return rPos;
        }
        rPos += nSize;
      }
      return 0;
    }
  }
}
