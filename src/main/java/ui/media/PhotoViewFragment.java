package ui.media;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import antivirus.security.clean.master.battery.ora.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.view.TitleBar;

import nestedscroll.DecorViewWrapper;
import nestedscroll.LegacyInsetsController;
import nestedscroll.Api26InsetsController;
import nestedscroll.Api30InsetsController;
import nestedscroll.Api35InsetsController;

import ora.lib.common.ui.view.ImageCheckBox;

import utils.DensityUtils;
import utils.PackageUtils;

import app.core.ThLogger;

import listeners.NativeAdCallbacks;

import selmemex.ui.listener.MultiActionClickListener;
import selmemex.ui.listener.ShortcutAndMenuClickListener;

import app.background.UiActionTask;

import applist.AppListPresenter;

import photoview.PhotoViewHost;
import photoview.ViewClickListener;

import alvavel.ui.listener.PhotoClickHandler;
import alvavel.ui.listener.ActivityClickListener;

import insets.InsetsController;

import compat.ColorCompat;

public class PhotoViewFragment extends app.fragment.FragmentHost {
    public static final ThLogger LOG = new ThLogger(PhotoViewFragment.class.getSimpleName());

    /**
     * Window colors from before the viewer changed them; captured only on first creation and put
     * back in onDestroyView.
     */
    public int originalStatusBarColor;
    public int originalNavigationBarColor;
    /**
     * Read only on API 26 and above, and left false below that.
     */
    public boolean originalLightNavigationBar;

    public ImageCheckBox selectCheckBox;
    public TextView selectCountText;
    public TitleBar titleBar;
    public TitleBar.i_2 selectAction;
    public ViewPager2 screenshotPager;
    /**
     * Source of the count, images, selection and star state; it is null until onViewCreated finds
     * it.
     */
    public PhotoProvider photoProvider;
    public View backgroundView;
    public View bottomView;
    public View detailView;

    /**
     * Registered in onViewCreated and unregistered in onDestroyView.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageSelected(int position) {
            // selectAction receives this page's star state before the title bar is refreshed.
            selectAction.e = photoProvider.isStarred(position);
            TitleBar titleBar = PhotoViewFragment.this.titleBar;
            // The counter is one-based and uses the pager's current item: item 2 of 10 shows
            // "3/10".
            String valueOf = String.valueOf((screenshotPager.getCurrentItem() + 1) + "/" + photoProvider.getCount());
            titleBar.titleInfo.text = valueOf;
            titleBar.update();
            PhotoViewFragment.this.titleBar.update();
            // Outside selection mode the checkbox is left alone.
            if (!photoProvider.isSelectionMode()) {
                return;
            }
            selectCheckBox.setChecked(photoProvider.isSelected(position));
        }
    };

    public static void show(@NonNull FragmentActivity activity, int currentIndex, @NonNull PhotoViewHost photoViewHost) {
        if (!(activity instanceof AdapterProvider)) {
            String message = "hostActivity is not an instance of AdapterProvider, activity: " + activity.getClass().getSimpleName();
            LOG.error(message, null);
            return;
        }
        Fragment fragment = new PhotoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("photo_view://current_photo_index", currentIndex);
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager.getClass();

        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        transaction.b_4 = R.anim.fade_in;
        transaction.c = 0;
        transaction.d = 0;
        transaction.e = 0;
        transaction.c(android.R.id.content, fragment, "PhotoViewFragment", 1);
        transaction.e(false);
        // The listener is bound to the activity's lifecycle and wraps the given host; it receives
        // the result that onDestroyView sets on this same manager.
        activity.getSupportFragmentManager().setFragmentResultListener("photoView://request", activity, new NativeAdCallbacks(photoViewHost));
    }

    /**
     * Fades the background out over 200 ms and hides the title bar at once. The bottom bar is
     * hidden only in selection mode, the only mode in which it is shown. It then picks an insets
     * controller by API level (35, 30, 26, older) and calls hide with mask 1 << 1.
     */
    public final void hideOverlays() {
        backgroundView.animate().alpha(0f).setDuration(200L).start();
        titleBar.setAlpha(0f);
        titleBar.setVisibility(View.GONE);
        if (photoProvider.isSelectionMode()) {
            bottomView.setAlpha(0f);
            bottomView.setVisibility(View.GONE);
        }
        Activity activity = getActivity();
        if (activity != null) {
            PackageUtils.setImmersive(activity, true);
            Window window = activity.getWindow();
            View decorView = activity.getWindow().getDecorView();
            DecorViewWrapper decorViewWrapper = new DecorViewWrapper(decorView);
            InsetsController apiInsetsController;

            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                apiInsetsController = new Api35InsetsController(window, decorViewWrapper);
            } 
            else if (sdkInt >= Build.VERSION_CODES.R) {
                apiInsetsController = new Api30InsetsController(window, decorViewWrapper);
            } 
            else if (sdkInt >= Build.VERSION_CODES.O) {
                apiInsetsController = new Api26InsetsController(window, decorViewWrapper);
            } 
            else {
                apiInsetsController = new LegacyInsetsController(window, decorViewWrapper);
            }
            // onDestroyView passes the same mask to show, so what is hidden here comes back when
            // the view goes away.
            apiInsetsController.hide(1 << 1);
            apiInsetsController.applyImmersiveBehavior();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so back is no longer intercepted once
        // the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                PhotoViewFragment photoViewFragment = PhotoViewFragment.this;
                // Back first closes the detail panel if it is visible, and only a later press
                // reaches the transaction below; detailView is null when onViewCreated returned
                // early.
                if (photoViewFragment.detailView != null && photoViewFragment.detailView.getVisibility() == View.VISIBLE) {
                    photoViewFragment.detailView.setVisibility(View.GONE);
                    return;
                }
                FragmentManager parentFragmentManager = photoViewFragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                // Same transaction shape as the empty-provider path in onViewCreated, applied to
                // this fragment on the parent manager.
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(parentFragmentManager);
                transaction.i(photoViewFragment);
                transaction.e(false);
            }
        });
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_photo_view, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        // screenshotPager is null when onViewCreated returned early for a missing or empty
        // provider.
        if (screenshotPager != null) {
            screenshotPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ThLogger logger = PackageUtils.LOG;
            Window window = activity.getWindow();
            View decorView = activity.getWindow().getDecorView();
            DecorViewWrapper decorViewWrapper = new DecorViewWrapper(decorView);
            InsetsController apiInsetsController;

            // The controller choice repeats the one in hideOverlays, so the matching
            // implementation reverses it.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                apiInsetsController = new Api35InsetsController(window, decorViewWrapper);
            } 
            else if (sdkInt >= Build.VERSION_CODES.R) {
                apiInsetsController = new Api30InsetsController(window, decorViewWrapper);
            } 
            else if (sdkInt >= Build.VERSION_CODES.O) {
                apiInsetsController = new Api26InsetsController(window, decorViewWrapper);
            } 
            else {
                apiInsetsController = new LegacyInsetsController(window, decorViewWrapper);
            }
            apiInsetsController.show(1 << 1);
            PackageUtils.restoreSystemBars(activity);
            // Puts back the navigation bar color and light flag captured before the viewer painted
            // the bar with bg_window.
            PackageUtils.applyNavigationBarColor(activity.getWindow(), originalNavigationBarColor, originalLightNavigationBar);
        }
        // The empty Bundle carries no data; the key alone signals the listener registered in
        // show().
        getParentFragmentManager().setFragmentResult("photoView://request", new Bundle());
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the originals lets a recreated fragment restore the pre-viewer colors, because by
        // then the window already holds the viewer's colors.
        outState.putInt("original_status_bar_color", originalStatusBarColor);
        outState.putInt("original_navigation_bar_color", originalNavigationBarColor);
        outState.putBoolean("original_is_light_navigation_bar", originalLightNavigationBar);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A parent fragment implementing AdapterProvider takes precedence over the activity.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof AdapterProvider) {
            photoProvider = ((AdapterProvider) parentFragment).getPhotoProvider();
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof AdapterProvider) {
                photoProvider = ((AdapterProvider) activity).getPhotoProvider();
            }
        }
        Activity hostActivity = getActivity();
        // Captured only on first creation; on recreation the window already shows bg_window, so
        // onViewStateRestored supplies the saved originals instead.
        if (savedInstanceState == null && hostActivity != null) {
            Window window = hostActivity.getWindow();
            originalStatusBarColor = window.getStatusBarColor();
            originalNavigationBarColor = window.getNavigationBarColor();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                originalLightNavigationBar = (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0;
            }
            PackageUtils.applyNavigationBarColor(window, ColorCompat.getColor(hostActivity, R.color.bg_window), true);
        }
        PhotoProvider photoProvider2 = photoProvider;
        // With no provider or zero photos the fragment hands itself to a transaction on the parent
        // manager. It then returns before any view field is set, which is why other methods check
        // those fields for null.
        if (photoProvider2 == null || photoProvider2.getCount() <= 0) {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(parentFragmentManager);
            transaction.i(this);
            transaction.e(false);
            return;
        }
        // The star action goes into the title bar first and is kept in selectAction so the page
        // callback can update it; the info action follows.
        TitleBar.i_2 starAction = new TitleBar.i_2();
        starAction.c = new TitleBar.b_2(R.drawable.ic_vector_star);
        starAction.f = false;
        selectAction = starAction;

        titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        titleBar.f.add(selectAction);
        TitleBar.i_2 action = new TitleBar.i_2();
        action.c = new TitleBar.b_2(R.drawable.ic_vector_info);
        action.b = new TitleBar.e_2(R.string.detail_info);
        action.h = new PhotoClickHandler(this, 2);
        titleBar.f.add(action);
        titleBar.barBackgroundColor = ColorCompat.getColor(view.getContext(), R.color.bg_window);
        configure.f(new ActivityClickListener(this, 2));
        configure.a();
        backgroundView = view.findViewById(R.id.v_background);
        bottomView = view.findViewById(R.id.v_bottom);
        detailView = view.findViewById(R.id.v_detail);
        screenshotPager = view.findViewById(R.id.vp_screenshot_pages);
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL; pages are separated by a 10 dp margin.
        screenshotPager.setOrientation(0);
        screenshotPager.setPageTransformer(new MarginPageTransformer(DensityUtils.dpToPx(10.0f)));
        screenshotPager.registerOnPageChangeCallback(pageChangeListener);
        selectCheckBox = view.findViewById(R.id.cb_select);
        // The selection row gets a click listener only in selection mode, matching the bottom bar,
        // which is visible only then.
        if (photoProvider.isSelectionMode()) {
            View selectLayout = view.findViewById(R.id.v_select);
            selectLayout.setOnClickListener(new ViewClickListener(this, 3));
        }
        selectCountText = view.findViewById(R.id.tv_select);
        detailView.setOnClickListener(new MultiActionClickListener(this, 2));
        bottomView.setVisibility(photoProvider.isSelectionMode() ? View.VISIBLE : View.GONE);
        if (photoProvider.isSelectionMode()) {
            TextView textView = selectCountText;
            Object[] objArr = new Object[1];
            objArr[0] = photoProvider.getSelectedCount();
            // Shows the provider's current selected count through the title_selected_count format
            // string.
            textView.setText(getString(R.string.title_selected_count, objArr));
        }
        // Queued on the pager's thread, so the task runs after onViewCreated has returned.
        screenshotPager.post(new UiActionTask(this, 3));
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        // The saved originals are put back before the base class restores view state.
        if (savedInstanceState != null) {
            originalStatusBarColor = savedInstanceState.getInt("original_status_bar_color");
            originalNavigationBarColor = savedInstanceState.getInt("original_navigation_bar_color");
            originalLightNavigationBar = savedInstanceState.getBoolean("original_is_light_navigation_bar");
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Holds one pager page and a reference to the owning fragment; the click and scale-change
     * listeners are attached once per holder, not on each bind.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final PhotoView photoView;
        public final PhotoViewFragment photoFragment = PhotoViewFragment.this;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = (PhotoView) view.findViewById(R.id.pv_photo);
            photoView.setOnClickListener(new ShortcutAndMenuClickListener(this, 2));
            photoView.setOnScaleChangeListener(new AppListPresenter(this, 4));
        }
    }

    /**
     * Contract the pager, title bar and selection row depend on; positions run from 0 to
     * getCount() - 1, as the adapter and page callback use them.
     */
    public interface PhotoProvider {
        int getCount();
        int getSelectedCount();
        void bindPhoto(PhotoView photoView, int position);
        boolean isSelected(int position);
        boolean isSelectionMode();
        PhotoInfo getPhotoInfo(int position);
        void setSelected(int position, boolean selected);

        default boolean isStarred(int position) {
            return false;
        }

        /** The bottom bar (selection) shows only in selection mode, as hideOverlays hides it. */
        default boolean isBottomBarEnabled() {
            return isSelectionMode();
        }
    }

    /**
     * Per-photo details returned by getPhotoInfo for a position.
     */
    public interface PhotoInfo {
        String getPath();
        long getSize();
        long getDateModified();
        String getTitle();

        int getWidth();
        int getHeight();
    }

    /**
     * Implemented by whatever hosts the viewer; show() requires the activity to implement it,
     * while onViewCreated checks the parent fragment first.
     */
    public interface AdapterProvider {
        PhotoProvider getPhotoProvider();
    }

    /**
     * Base for providers without selection: the selection methods are final and fixed to off, so
     * subclasses supply count, binding and photo info, and optionally isStarred. For such
     * providers the viewer never shows the bottom bar or updates the checkbox.
     */
    public abstract static class DefaultPhotoProvider implements PhotoProvider {
        @Override
        public final void setSelected(int position, boolean selected) {
        }

        @Override
        public final int getSelectedCount() {
            return 0;
        }

        @Override
        public final boolean isSelected(int position) {
            return false;
        }

        @Override
        public final boolean isSelectionMode() {
            return false;
        }
    }
}
