/*
 * Runs a scan screen that lists photos grouped into sections. Starting the scan asks the presenter
 * to load photos, and the presenter answers through showLocations, showRemoveResult and the
 * progress-dialog methods. The grid is backed by PhotoAdapter. Its sections and its flat photos
 * list must stay in step, because the full-screen photo viewer indexes the flat list while
 * selection is stored per section. Closing the screen goes through an interstitial ad before
 * finishActivity. The nested LocationDetailFragment shows one photo's coordinates, an address
 * lookup and a map page inside a dialog.
 */
package ora.lib.garvevel.ui.activity;

import ad.appopen.AdActivityCallbacks;

import app.core.BackgroundExecutor;
import app.core.ThLogger;

import app.dialog.ActivityDialogHost;

import app.util2.FragmentArgumentsHelper;

import app.util.InterstitialUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import photoprivacyadapter.PhotoAdapter;

import photoprivacycontract.GarveVelPresenter;
import photoprivacycontract.GarveVelView;

import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import mvp.RequiresPresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.common.ui.view.ImageCheckBox;
import ora.lib.garvevel.ui.presenter.GarveVelMainPresenter;

import app.garvevel.ui.AddressLookupTask;
import app.garvevel.ui.CloseActivityClickListener;
import app.garvevel.ui.DialogOrBarClickListener;
import app.garvevel.ui.DispatchClickListener;
import app.garvevel.ui.OpenInMapClickListener;
import app.garvevel.ui.PhotoSpanSizeLookup;
import app.garvevel.ui.PhotoTitleProvider;
import app.garvevel.ui.ToggleSelectionClickListener;
import app.garvevel.ui.ViewLocationClickListener;

import utils.DensityUtils;
import utils.PackageUtils;

import ui.media.PhotoViewFragment;

import ui.util.ViewUtils;

import photoprivacymodel.PhotoItem;
import photoprivacymodel.PhotoSection;

import expandable.ExpandableAdapter;

import app.lifecycle.Analytics;

import fileutil.PathUtils;

@RequiresPresenter(GarveVelMainPresenter.class)
public class GarveVelMainActivity extends BaseScanActivity<GarveVelPresenter> implements GarveVelView, AdActivityCallbacks, PhotoViewFragment.AdapterProvider {
    public static final int DEFAULT_POSITION = 0;

    static {
        // Runs once when the class loads; the returned logger is not kept.
        ThLogger.forClass(GarveVelMainActivity.class);
    }

    @Override
    public final int getScanType() {
        return R.string.title_photo_privacy;
    }

    @Override
    public final void startScan() {
        presenterDelegate.getPresenter().loadPhotos();
    }

    @Override
    public final void onScanAborted() {
    }

    @Override
    public final void showTaskResult() {
    }

    @Override
    public final String getFirstAdPlacement() {
        return null;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    /**
     * Owns both the grouped sections and the flat photos list that gridCallback indexes into.
     */
    public PhotoAdapter adapter;
    public View bottomBar;
    public View emptyView;
    public Button clearButton;
    public ImageCheckBox selectAllCheckBox;
    public RecyclerView photoRecyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_privacy_main);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setCloseClickListener(new CloseActivityClickListener(this));
        titleBarConfigure.setTitle(R.string.title_photo_privacy);
        titleBarConfigure.apply();
        // Permissions are checked before the adapter and views are wired, so the scan itself is
        // started elsewhere through startScan.
        checkAndRequestPermissions();

        adapter = new PhotoAdapter();
        // Gives the adapter a way back to this activity.
        adapter.callback = new ActivityHolder(this);

        emptyView = findViewById(R.id.v_empty_view);

        selectAllCheckBox = findViewById(R.id.cb_select_all);
        bottomBar = findViewById(R.id.v_bottom_bar);
        clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new DialogOrBarClickListener(this, DEFAULT_POSITION));

        findViewById(R.id.v_select_all_area).setOnClickListener(new ToggleSelectionClickListener(this));

        photoRecyclerView = findViewById(R.id.rv_images);
        // Divides the value from getScreenWidth by 140 but never goes below 3 columns: a width of
        // 1080 gives 7 columns, while 300 gives 2, which is raised to 3.
        int columnCount = Math.max(3, (int) PackageUtils.getScreenWidth(this) / 140); // Calculate a proper column count
        GridLayoutManager layoutManager = new GridLayoutManager(this, columnCount);
        // PhotoSpanSizeLookup decides how many columns each row spans, which lets section and
        // header rows differ from photo cells.
        layoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(this, layoutManager));

        photoRecyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that content changes do not resize the list itself.
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(adapter);

        // The fast scroller asks PhotoTitleProvider for the label shown while dragging.
        ViewUtils.setupFastScroller(photoRecyclerView, false, new PhotoTitleProvider(this));
        Analytics.getInstance().logEvent("ACT_GarveVelStartToUse", null);

        long currentTime = System.currentTimeMillis();
        // Records when this screen was last entered.
        SharedPreferences sharedPreferences = getSharedPreferences("photo_privacy", Context.MODE_PRIVATE);
        // Tolerates a null preferences object by skipping the write.
        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (editor != null) {
            editor.putLong("last_enter_photo_privacy_time", currentTime);
            editor.apply();
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showProgressDialog() {
        // The application context is used only to read the loading string.
        Context context = getApplicationContext();

        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = context.getString(R.string.loading);
        parameter.messageStyleHorizontalCenter = true;
        // The dialog cannot be cancelled by the user, so it stays until dismissProgressDialog
        // runs.
        parameter.cancelable = false;
        parameter.id = null;

        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.setArgument("parameter", parameter, fragment);
        fragment.listener = null;
        // The tag must match the one dismissProgressDialog looks up.
        fragment.showSafely(this, "progress_dialog_loading");
    }

    @Override
    public final void dismissProgressDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("progress_dialog_loading");
        // The instanceof check also covers the case where no dialog with that tag is shown.
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissSafely(this);
        }
    }

    @Override
    public final void showLocations(List<PhotoSection> photoSections) {
        // A null or empty result hides both the grid and the bottom bar and leaves the adapter's
        // old data in place.
        if (photoSections == null || photoSections.isEmpty()) {
            photoRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else {
            photoRecyclerView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            adapter.setSections(photoSections);
            List<PhotoItem> photos = adapter.photos;
            // The flat list is cleared first so repeated calls do not duplicate photos; it is
            // refilled in section order, which is the order setSelected's index mapping assumes.
            photos.clear();
            for (PhotoSection section : photoSections) {
                photos.addAll(section.photos);
            }
            Integer photoCount = photos.size();
            // hasHeader is read before headerData is set, so the notification matches whether a
            // header row existed before this call.
            boolean hadHeader = adapter.hasHeader();
            // The header carries the total photo count across all sections.
            adapter.headerData = photoCount;
            if (!hadHeader) {
                adapter.notifyItemInserted(0);
            } else {
                adapter.notifyItemChanged(0);
            }
            // A full refresh follows the header notification, so every row is rebound anyway.
            adapter.notifyDataSetChanged();
            adapter.refreshSelection();
        }
    }

    @Override
    public final void showRemoveResult(int total, int success) {
        if (total == success) {
            Toast.makeText(this, R.string.location_remove_success, Toast.LENGTH_SHORT).show();
        } else {
            // For example, 10 total with 7 removed shows the failure message with 7 and 3.
            int failure = total - success;
            String title = getString(R.string.location_remove_failure, success, failure);
            Toast.makeText(this, title, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void finish() {
        InterstitialUtils.showInterstitialWithLoading(this, "I_GarveVel", new InterstitialUtils.InterstitialCallback() {
            @Override
            public final void onAdShown() {
                finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity) {
                finishActivity();
            }
        });
    }

    @Override
    public final PhotoViewFragment.PhotoProvider getPhotoProvider() {
        // The full-screen viewer reads and changes selection through gridCallback.
        return gridCallback;
    }

    /**
     * Positions here are indexes into adapter.photos, the flat list rebuilt in showLocations, not
     * adapter rows.
     */
    public final PhotoViewFragment.PhotoProvider gridCallback = new PhotoViewFragment.PhotoProvider() {
        @Override
        public final int getCount() {
            return adapter.photos.size();
        }

        @Override
        public final int getSelectedCount() {
            // The count comes from the adapter's selected set, the same set isSelected checks.
            return adapter.getSelectedPhotos().size();
        }

        @Override
        public final void bindPhoto(PhotoView view, int position) {
            PhotoItem photo = adapter.photos.get(position);
            com.bumptech.glide.c_2.d(view.getContext())
                    .q(photo.path) // load original photo
                    .N(view);
        }

        @Override
        public final PhotoViewFragment.PhotoInfo getPhotoInfo(int position) {
            // PhotoItem doubles as the viewer's photo info.
            return adapter.photos.get(position);
        }

        @Override
        public final boolean isSelectionMode() {
            return true; // always in selection mode
        }

        @Override
        public final void setSelected(int position, boolean selected) {
            PhotoAdapter photoAdapter = adapter;
            Integer payload = 1;
            List<PhotoSection> sections = photoAdapter.sections;
            int adapterPosition = 0;
            int sectionStart = 0;
            // Each section takes one group row followed by its photo rows. With section sizes 3
            // and 2, rows are 0 group, 1-3 photos, 4 group, 5-6 photos. Flat index 4 fails the
            // first section because 3 is not greater than 4, then in the second section childStart
            // is 5 and the result is 5 + 4 - 3 = 6. An index past the last photo leaves
            // adapterPosition at 0.
            int photoStart = 0;
            // Map the flat photo index to its position in the grouped list
            for (PhotoSection section : sections) {
                int childStart = sectionStart + 1;
                int size = section.photos.size();
                int photoEnd = photoStart + size;
                if (photoEnd > position) {
                    adapterPosition = childStart + position - photoStart;
                    break;
                }
                sectionStart = childStart + size;
                photoStart = photoEnd;
            }
            // The header terms cancel, so itemPosition equals adapterPosition, a row counted
            // without the header.
            int itemPosition = (photoAdapter.hasHeader() ? 1 : 0) + adapterPosition - (photoAdapter.hasHeader() ? 1 : 0);
            // Turns the header-free row back into a group index and a child index within that
            // group.
            ExpandableAdapter.ItemPosition itemPos = ExpandableAdapter.PositionHelper.resolve(itemPosition, sections);
            PhotoSection section = (PhotoSection) photoAdapter.getGroup(itemPos.group);
            if (section != null) {
                PhotoItem photo = section.getPhoto(itemPos.child);
                if (photo != null) {
                    HashSet<PhotoItem> selectedPhotos = section.selectedPhotos;
                    if (selected) {
                        selectedPhotos.add(photo);
                    } else {
                        selectedPhotos.remove(photo);
                    }
                    // Notifies the photo's row, then its section's group row, which is child + 1
                    // rows above it. In the example, row 6 with child 1 gives group row 4, and
                    // each row is shifted by one when a header is present.
                    photoAdapter.notifyItemChanged((photoAdapter.hasHeader() ? 1 : 0) + itemPosition, payload);
                    photoAdapter.notifyItemChanged((photoAdapter.hasHeader() ? 1 : 0) + itemPosition - itemPos.child - 1, payload);
                    // Lets the adapter update the select-all state and other selection views after
                    // the set changed.
                    photoAdapter.refreshSelection();
                }
            }
        }

        @Override
        public final boolean isSelected(int position) {
            PhotoItem photo = adapter.photos.get(position);
            // Membership is checked against the adapter-wide selected set, not a single section's
            // set.
            return adapter.getSelectedPhotos().contains(photo);
        }

    };

    /**
     * Dialog content for one photo's location, built from the photo_path, location_longitude and
     * location_latitude arguments.
     */
    public static class LocationDetailFragment extends ActivityDialogHost<GarveVelMainActivity> {
        public WebView mapView;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.sheet_photo_privacy_location_detail, container, false);
            // Without arguments or a context, the inflated layout is returned without data or
            // listeners.
            if (getArguments() != null) {
                Context context = view.getContext();
                if (context != null) {
                    TextView locationText = view.findViewById(R.id.tv_location);
                    TextView latLongText = view.findViewById(R.id.tv_latlong);
                    TextView openInGoogleMap = view.findViewById(R.id.tv_open_in_google_map);
                    ImageView locationButton = view.findViewById(R.id.iv_location);
                    mapView = view.findViewById(R.id.v_webview);

                    // The map WebView is clipped to the shape given by RoundedOutlineProvider.
                    mapView.setOutlineProvider(new RoundedOutlineProvider());
                    mapView.setClipToOutline(true);
                    // Get data from fragment arguments
                    String photoPath = getArguments().getString("photo_path");
                    double longitude = getArguments().getDouble("location_longitude");
                    double latitude = getArguments().getDouble("location_latitude");
                    // Shown with two decimals in the device locale, so 48.858, 2.294 reads as
                    // 48.86, 2.29 where the locale uses a point.
                    latLongText.setText(String.format(Locale.getDefault(), "%.2f, %.2f", latitude, longitude));
                    view.findViewById(R.id.btn_got_it).setOnClickListener(new DispatchClickListener(this, DEFAULT_POSITION));


                    // Locale.US keeps a point as the decimal separator inside the geo URI, where
                    // %f writes six decimals, as in geo:0,0?q=48.858000,2.294000. Restricting the
                    // intent to the com.google.android.apps.maps package means only that app can
                    // open it.
                    Uri gmmIntentUri = Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f", latitude, longitude));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");

                    // The open-in-map link is shown only when an installed activity can handle the
                    // intent.
                    if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                        openInGoogleMap.setVisibility(View.VISIBLE);
                        int topMargin = DensityUtils.dpToPx(10f);
                        PathUtils.setTopMargin(topMargin, openInGoogleMap);

                        openInGoogleMap.setOnClickListener(new OpenInMapClickListener(context, mapIntent));
                    } else {
                        openInGoogleMap.setVisibility(View.GONE);
                    }

                    // When offline, the map and address text are hidden and the method returns
                    // early. The location button, address lookup and map page are then never set
                    // up.
                    if (!PackageUtils.isOnline(context)) {
                        mapView.setVisibility(View.GONE);
                        locationText.setVisibility(View.GONE);
                        return view;
                    }
                    locationButton.setOnClickListener(new ViewLocationClickListener(longitude, latitude, context, photoPath));


                    // The address lookup runs on BackgroundExecutor's executor and is handed
                    // locationText.
                    BackgroundExecutor.executor.execute(new AddressLookupTask(context, longitude, latitude, locationText));

                    // JavaScript must be on because LocationWebViewClient calls the page's showMap
                    // function once loading finishes.
                    mapView.getSettings().setJavaScriptEnabled(true);
                    mapView.loadUrl("file:///android_asset/photo_privacy/map.html");
                    mapView.setWebViewClient(new LocationWebViewClient(latitude, longitude, context, photoPath));
                    // TapDetector consumes every touch on the map and forwards only short taps to
                    // the location button.
                    mapView.setOnTouchListener(new TapDetector(locationButton));
                }
            }
            return view;
        }

        @Override
        public final void onDestroy() {
            // Stays null when onCreateView returned before finding the WebView.
            if (mapView != null) {
                mapView.destroy();
                mapView = null;
            }
            super.onDestroy();
        }
    }


}
