/*
 * Presenter for an image picker: it loads sections of images, groups their images into one album
 * per parent folder, records which album the user picked, and selects or clears images in bulk.
 * attachView only stores the GalleryModel helper built from the view's context, and it casts the
 * view to GalleryPresenterView, so other view types fail there. The view-driven methods read
 * this.view and return quietly when it is null. selectedImages feeds the cached display and the
 * folder grouping, images is what setAllSelected walks, and selectionMap ties each album row from
 * openAlbumListSheet to its folder contents.
 */
package ora.lib.jalrivia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import app.background.UiActionTask;
import app.core.BackgroundExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mvp.PresenterBase;

import mvpview.BaseView;

import gallery.AlbumComparator;
import gallery.GalleryModel;

import ora.lib.jalrivia.ui.models.AlbumItemModel;
import ora.lib.jalrivia.ui.models.ImageModel;

import jalrivia.contract.AlbumView;
import jalrivia.contract.GalleryPresenterView;

import album.AlbumContent;
import model.AlbumSection;

public class JalriViaGalleryPresenter extends PresenterBase implements AlbumView {

    /**
     * Shown directly by loadImages when useCache is true and not empty, and flattened by
     * groupImagesByFolder.
     */
    public final ArrayList selectedImages = new ArrayList<>();
    /**
     * Filled only by openAlbumListSheet, which clears it first, so it always reflects the latest
     * album list; lookups depend on AlbumItemModel's equals and hashCode.
     */
    public final HashMap selectionMap = new HashMap<>();
    public ArrayList images;
    /**
     * Set by markLoaded, also reached through onImagesShown, and never set back to false here.
     */
    public boolean loaded = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public GalleryModel helper;
    public AlbumItemModel selectedAlbum;

    @Override
    public final void setSelectedAlbum(AlbumItemModel albumItemModel) {
        this.selectedAlbum = albumItemModel;
    }

    @Override
    public final List<AlbumSection> getImages() {
        return this.images;
    }

    // Groups all loaded images by their parent folder, one album per folder
    @Override
    public final ArrayList<AlbumContent> groupImagesByFolder() {
        ArrayList folderPaths = new ArrayList();
        ArrayList albums = new ArrayList();
        ArrayList allImages = new ArrayList();
        // Flattens every section's image list into one list in section order, so an image present
        // in two sections is counted twice.
        Iterator it = this.selectedImages.iterator();
        while (it.hasNext()) {
            allImages.addAll(((AlbumSection) it.next()).images);
        }
        for (int i = 0; i < allImages.size(); i++) {
            // getParentFile returns null for a bare name such as "a.jpg", so images with no folder
            // in their path are left out of every album.
            File parentFile = new File(((ImageModel) allImages.get(i)).path).getParentFile();
            if (parentFile != null) {
                String absolutePath = parentFile.getAbsolutePath();
                // folderPaths and albums grow in step, so a path's index in folderPaths is its
                // album's index in albums; images in /x, /y, /x give albums [x with 2, y with 1].
                // contains and indexOf are linear scans, so cost grows with images times folders.
                if (!folderPaths.contains(absolutePath)) {
                    folderPaths.add(absolutePath);
                    // The first image met in a folder becomes its cover and is also added as its
                    // first member.
                    AlbumContent albumContent = new AlbumContent(parentFile.getName(), (ImageModel) allImages.get(i));
                    albumContent.images.add((ImageModel) allImages.get(i));
                    albums.add(albumContent);
                } else {
                    ((AlbumContent) albums.get(folderPaths.indexOf(absolutePath))).images.add((ImageModel) allImages.get(i));
                }
            }
        }
        // Final order comes from the key AlbumComparator supplies to Comparator.comparing;
        // List.sort is stable, so albums with equal keys keep their first-seen order.
        albums.sort(Comparator.comparing(new AlbumComparator()));
        return albums;
    }

    @Override
    public final void setImages(ArrayList images) {
        this.images = images;
    }

    @Override
    public final AlbumItemModel getSelectedAlbum() {
        return this.selectedAlbum;
    }

    @Override
    public final HashMap getSelectionMap() {
        return this.selectionMap;
    }

    @Override
    public final void attachView(BaseView view) {
        this.helper = GalleryModel.getInstance(((GalleryPresenterView) view).getContext());
    }

    @Override
    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public final void loadImages(boolean useCache) {
        GalleryPresenterView galleryView = (GalleryPresenterView) this.view;

        if (galleryView == null) {
            return;
        }
        ArrayList sections = this.selectedImages;
        // An empty cache, or useCache false, sends the load to the background executor instead of
        // showing the cached sections.
        if (!sections.isEmpty() && useCache) {
            galleryView.showImages(sections);
        } else {
            BackgroundExecutor.executor.execute(new UiActionTask(this, 2));
        }
    }

    @Override
    public final void markLoaded() {
        this.loaded = true;
    }

    @Override
    public final void onImagesShown() {
        markLoaded();
    }

    // One album row per folder, each mapped to its contents for the row's click
    @Override
    public final void openAlbumListSheet() {
        GalleryPresenterView galleryView = (GalleryPresenterView) this.view;
        if (galleryView == null) {
            return;
        }
        ArrayList<AlbumItemModel> albums = new ArrayList<>();
        // Cleared before refilling so rows from an earlier sheet no longer map to any contents.
        this.selectionMap.clear();
        for (AlbumContent content : groupImagesByFolder()) {
            AlbumItemModel album = new AlbumItemModel(content.name, content.coverImage, content.images.size());
            this.selectionMap.put(album, content);
            albums.add(album);
        }
        galleryView.showAlbumList(albums);
    }

    @Override
    public final void next() {
        GalleryPresenterView galleryView = (GalleryPresenterView) this.view;
        if (galleryView != null) {
            galleryView.showPreview();
        }
    }

    // Selects or clears every image of the sections on screen
    @Override
    public final void setAllSelected(boolean selected) {
        GalleryPresenterView galleryView = (GalleryPresenterView) this.view;
        if (galleryView == null || this.images == null) {
            return;
        }
        // Works on images, not selectedImages; each section is cleared before the optional refill,
        // so calling with true twice never duplicates entries.
        for (Object section : this.images) {
            AlbumSection albumSection = (AlbumSection) section;
            albumSection.selectedImages.clear();
            if (selected) {
                albumSection.selectedImages.addAll(albumSection.images);
            }
        }
        // The view is told to refresh once, after every section has been updated.
        galleryView.refreshSelection();
    }
}
