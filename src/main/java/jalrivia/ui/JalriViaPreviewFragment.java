/*
 * Previews how the chosen images look after compression and leads into the compress step. A
 * snapping horizontal strip shows the images. When one settles, onItemSelected asks the presenter
 * for a preview at compressQuality, and the presenter answers through showImageLoading and
 * loadComparison. loadComparison loads the original and compressed files into the before-after
 * view on a background thread. The image list is seeded from DeepLinkRouter on first creation and
 * otherwise comes from the presenter. The compress button opens CompressConfirmDialog, whose
 * ConfirmCompressListener reads compressQuality and the host's selection.
 */
package jalrivia.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.beforeafter.BigImageBeforeAfterSource;
import app.beforeafter.ImageLoadCallback;
import app.beforeafter.ImageLoadTask;
import app.core.BackgroundExecutor;
import app.devicestatus.monitor.CallbackDispatcher;

import com.applovin.impl.ia_2;
import antivirus.security.clean.master.battery.ora.R;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;
import cleaner.CleanRecorder;
import fileutil.PathUtils;
import common.recycler.SpaceItemDecoration;
import common.scroller.ScrollerEffect;
import common.utils.DeepLinkRouter;
import utils.DensityUtils;

import io.bidmachine.v1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mvp.RequiresPresenter;
import mvp.view.HostFragment;

import ora.lib.jalrivia.ui.models.ImageModel;
import ora.lib.jalrivia.ui.presenter.JalriViaPreviewPresenter;
import ora.lib.jalrivia.ui.view.CompressQualitySeekBar;
import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterCompareView;
import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;
import ora.lib.jalrivia.ui.view.scrollerview.ScrollerLayoutManager;

import jalrivia.contract.PreviewPresenterView;
import jalrivia.contract.PreviewView;
import jalrivia.ui.album.ScrollerAdapter;

@RequiresPresenter(JalriViaPreviewPresenter.class)
public class JalriViaPreviewFragment extends HostFragment<PreviewPresenterView> implements PreviewView, CompressQualitySeekBar.QualityChangeListener, ScrollerLayoutManager.OnSelectListener {

    public TitleBar titleBar;
    public TextView beforeSizeText;
    public TextView afterSizeText;
    public View loadingView;
    public ThinkRecyclerView galleryRecyclerView;
    public ScrollerAdapter galleryAdapter;
    public CompressQualitySeekBar qualitySeekBar;
    /**
     * Quality used for the previews and for the final compression. It starts at 50.
     */
    public int compressQuality = 50;
    /**
     * Toggled by DebugActionListener, which also passes the new value to the compare view.
     */
    public boolean debugMode = false;

    /**
     * The image whose comparison is shown or loading. Its id decides whether the compare view must
     * be reset.
     */
    public ImageModel currentImage;
    public BeforeAfterCompareView compareView;

    @Override
    public void showImageLoading(ImageModel image) {
        // The quality bar and the strip are locked while a result is pending. The failure paths in
        // loadComparison free the strip again.
        qualitySeekBar.setEnabled(false);
        galleryRecyclerView.setIsInteractive(false);
        afterSizeText.setText(getString(R.string.loading));

        // For the image already shown (same id), the old comparison stays visible and only the
        // after size shows loading. A first or different image clears the view and shows the
        // spinner with the original size.
        if (currentImage == null || image.id != currentImage.id) {
            compareView.reset();
            loadingView.setVisibility(View.VISIBLE);
            beforeSizeText.setText(PathUtils.formatSize(3, image.size));
        }
    }

    @Override
    public void loadComparison(ImageModel image) {
        // Set before the file checks, so a later showImageLoading for the same image keeps the
        // view even when this load failed.
        currentImage = image;
        File srcFile = new File(image.path);
        // When the original is missing, the spinner is hidden, the quality bar stays off and the
        // strip is freed so another image can be picked, then a toast is shown.
        if (!srcFile.exists()) {
            loadingView.setVisibility(View.GONE);
            qualitySeekBar.setEnabled(false);
            galleryRecyclerView.setIsInteractive(true);
            Toast.makeText(getContext(), antivirus.security.clean.master.battery.ora.R.string.toast_photo_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        String dstPath = image.compressedPath;
        if (!TextUtils.isEmpty(dstPath) && new File(dstPath).exists()) {
            // The after size never exceeds the original. For example, a compressed size of
            // 1,200,000 bytes for a 1,000,000-byte original shows the original's size.
            afterSizeText.setText(PathUtils.formatSize(3, Math.min(image.compressedSize, image.size)));
            BigImageBeforeAfterSource beforeSource = new BigImageBeforeAfterSource(image.path);
            BigImageBeforeAfterSource afterSource = new BigImageBeforeAfterSource(dstPath);
            BeforeAfterCompareView compare = compareView;
            ia_2 loadListener = new ia_2(this, 2);
            BeforeAfterImageView imageView = compare.imageView;
            ImageLoadCallback loadCallback = new ImageLoadCallback(compare, loadListener);
            BeforeAfterImageView.LOGGER.debug("==> setImages");
            // Both sources are prepared on BackgroundExecutor. The callback wraps the compare view
            // together with a listener built from this fragment.
            BackgroundExecutor.EXECUTOR.execute(new ImageLoadTask(imageView, beforeSource, afterSource, loadCallback));
        } else {
            // Without a compressed file, the recovery is the same as for a missing original, with
            // a failure toast instead.
            loadingView.setVisibility(View.GONE);
            qualitySeekBar.setEnabled(false);
            galleryRecyclerView.setIsInteractive(true);
            Toast.makeText(getContext(), antivirus.security.clean.master.battery.ora.R.string.toast_fail_to_compress, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(antivirus.security.clean.master.battery.ora.R.layout.fragment_photo_compress_preview, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment clears the comparison, so it does not linger when the fragment is
        // shown again.
        if (hidden)
            compareView.reset();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Action
        ArrayList<TitleBar.i_2> actions = new ArrayList<>();
        Context context = view.getContext();
        // The debug menu exists only when CleanRecorder reports debug enabled, and its action
        // handler is built from this fragment.
        if (CleanRecorder.isDebugEnabled(context)) {
            actions.add(new TitleBar.i_2(new TitleBar.b_2(antivirus.security.clean.master.battery.ora.R.drawable.th_ic_vector_more),
                    new TitleBar.e_2("Debug"),
                    new v1_2(this)));
        }
        // Title
        titleBar = view.findViewById(R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(antivirus.security.clean.master.battery.ora.R.string.title_photo_compress);
        configure.f(new BackClickListener(this));
        titleBar.f = actions;
        configure.a();

        // Loading view
        loadingView = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.v_img_loading);

        // Before after view
        galleryRecyclerView = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.rv_gallery);
        compareView = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.before_after);
        beforeSizeText = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_before_size);
        afterSizeText = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_after_size);
        qualitySeekBar = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.compress_quality_seek_bar);
        qualitySeekBar.setListener(this);
        view.findViewById(antivirus.security.clean.master.battery.ora.R.id.btn_compress)
                .setOnClickListener(v -> new CompressConfirmDialog().showSafely(this, "ConfirmDialog"));
        // Config gallery layout manager
        ScrollerLayoutManager layoutManager = new ScrollerLayoutManager();
        RecyclerView recyclerView = galleryRecyclerView;
        // Relies on galleryRecyclerView having been found above.
        if (recyclerView == null) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        layoutManager.recyclerView = recyclerView;
        layoutManager.selectedPosition = Math.max(0, 0);
        recyclerView.setLayoutManager(layoutManager);
        // Existing fling and scroll listeners are removed, so the snap helper and the layout
        // manager's scroll listener attached next are the only ones.
        recyclerView.setOnFlingListener(null);
        recyclerView.clearOnScrollListeners();
        layoutManager.snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(layoutManager.scrollListener);
        layoutManager.itemEffect = new ScrollerEffect();
        // Selection of the centred item comes back through onItemSelected.
        layoutManager.selectListener = this;
        // Config gallery
        galleryAdapter = new ScrollerAdapter();
        // Item events from the strip go through a CallbackDispatcher built on this fragment.
        galleryAdapter.listener = new CallbackDispatcher(this);
        galleryRecyclerView.setAdapter(galleryAdapter);
        galleryRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(2.0F)));

        // On recreation the presenter keeps its list, so the router entry is read only on first
        // creation.
        if (savedInstanceState == null) {
            // First time init. just fill it with passed images.
            List<ImageModel> deepLinkImages = (List<ImageModel>) DeepLinkRouter.getInstance().get("photo_compress://images");
            presenterHolder.getPresenter().setImages(deepLinkImages);
        }
        // Runs in both cases and refills the strip from the presenter.
        updateGalleryImages(presenterHolder.getPresenter().getImages());
    }

    // The image centred in the strip is previewed at the chosen quality
    @Override
    public void onItemSelected(int position) {
        List<ImageModel> images = presenterHolder.getPresenter().getImages();
        // A missing list or an out-of-range position is ignored.
        if (images == null || position < 0 || position >= images.size()) {
            return;
        }
        presenterHolder.getPresenter().onPreviewChanged(images.get(position), compressQuality);
    }

    public void updateGalleryImages(List<ImageModel> images) {
        // The presenter gets a copy of the incoming list, and the adapter is refilled from the
        // presenter's list, so both hold the same images in the same order.
        presenterHolder.getPresenter().setImages(new ArrayList<>(images));
        // Clearing it makes the next showImageLoading reset the compare view, whichever image
        // comes first.
        currentImage = null; // Clear current image
        ScrollerAdapter adapter = galleryAdapter;
        List<ImageModel> latestImages = presenterHolder.getPresenter().getImages();
        adapter.images.clear();
        adapter.images.addAll(latestImages);
        adapter.notifyDataSetChanged();
    }

    /**
     * Confirmation dialog opened from the preview fragment. Continue runs ConfirmCompressListener,
     * which finds the preview fragment through getParentFragment. Cancel has no listener.
     */
    public static class CompressConfirmDialog extends com.welvelix.common.ui.dialog.c_2.d_2<JalriViaPreviewFragment> {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getContext();
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(context);
            builder.setTitle(antivirus.security.clean.master.battery.ora.R.string.confirm);
            builder.setMessage(antivirus.security.clean.master.battery.ora.R.string.dialog_msg_confirm_photo_compression);
            builder.setPositiveButton(antivirus.security.clean.master.battery.ora.R.string.th_continue, new ConfirmCompressListener(this), true);
            builder.setNegativeButton(R.string.cancel, null);
            int color = ColorCompat.getColor(context, antivirus.security.clean.master.battery.ora.R.color.th_text_gray);
            builder.r = true;
            builder.s = color;
            return builder.create();
        }
    }
}
