/*
 * Shows the photos deleted from one album as a grid, lets the user restore them or empty the
 * trash, and then shows a completion summary or closes the screen. The presenter in
 * presenterHolder loads the photos for the intent's album id and calls back into showPhotos, the
 * two progress methods, showDeleteCompleted and onRestoreFinished. Each progress dialog is found
 * again by its fragment tag, so each show method pairs with the finishing method that uses the
 * same tag. The completion state sits in four fields that are saved and restored when the activity
 * is recreated.
 */
package ora.lib.fenbevex.ui.activity;

import ora.lib.fenbevex.ui.adapter.RecycleBinAdapter;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import app.util.InterstitialUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mvp.RequiresPresenter;

import antivirus.security.clean.master.battery.ora.R;

import clicks.BackClickListener;
import clicks.EmptyTrashClickListener;
import clicks.RestoreAllClickListener;

import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import contract.RecycleBinPresenter;
import contract.RecycleBinView;

import app.util2.FragmentArgumentsHelper;

import java.util.List;

import listeners3.RecycleBinCleanCallback;
import listeners3.RecycleBinConfirmClickListener;
import listeners3.RecycleBinDoneClickListener;

import fenbevex.model.AlbumPhoto;

import mvp.PresenterHolder;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.fenbevex.ui.presenter.FenbeVexRecycleBinPresenter;

import ui.media.PhotoViewFragment;

import util.FileSizeFormatter;
import utils.LocaleUtils;
import utils.PackageUtils;

@RequiresPresenter(FenbeVexRecycleBinPresenter.class)
public class FenbeVexRecycleBinActivity extends AppBaseActivity<RecycleBinPresenter> implements RecycleBinView, PhotoViewFragment.AdapterProvider, AdActivityCallbacks {
    /**
     * Tag of the restoring dialog; onRestoreFinished looks up this same string to dismiss it.
     */
    private static final String PROGRESS_DIALOG_MESSAGE_FRAGMENT_TAG =
            "restoring_images";
    /**
     * Tag of the deleting dialog; showDeleteCompleted dismisses any ProgressDialogFragment
     * registered under it.
     */
    private static final String DIALOG_FRAGMENT_TAG = "deleting_images";
    public static final int STATE_NONE;
    public RecyclerView recyclerView;
    public TitleBar titleBar;
    public View emptyTrashButton;
    public View restoreAllButton;
    public RecycleBinAdapter adapter;
    /**
     * True once the completion summary has been shown; after recreation, onCreate reads the saved
     * copy to choose between redrawing that summary and reloading the photos.
     */
    public boolean deleteCompleted = false;
    /**
     * These three values hold the last completion summary, so that onSaveInstanceState can persist
     * them and onCreate can replay showDeleteCompleted.
     */
    public long totalSize;
    public int deletedCount;
    public String formatDate;
    
    /**
     * Feeds the full-screen viewer from the adapter's list, so it only works after showPhotos has
     * created adapter; positions index adapter.photos directly.
     */
    public final PhotoViewFragment.DefaultPhotoProvider photoListener = new PhotoViewFragment.DefaultPhotoProvider() {
        @Override
        public final int getCount() {
            return adapter.photos.size();
        }

        @Override
        public final void bindPhoto(PhotoView photoView, int position) {
            com.bumptech.glide.c_2.d(photoView.getContext()).q(adapter.photos.get(position).path).N(photoView);
        }

        @Override
        public final PhotoViewFragment.PhotoInfo getPhotoInfo(int position) {
	        return new fenbevex.model.AlbumPhotoInfo(adapter.photos.get(position));
        }
    };

    static {
        STATE_NONE = 0;
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_swipe_clean_recycle_bin);
        
        // Uses the scene key "I_FenbeVex", the same key handleBackPress passes when it shows the
        // interstitial.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_FenbeVex");

        titleBar = findViewById(R.id.v_title_bar);
        TitleBar.a_2 configure =  titleBar.getConfigure();
        configure.f( new BackClickListener(this, 1));
        configure.a();
        
        recyclerView = findViewById(R.id.v_recyclerview);
        emptyTrashButton = findViewById(R.id.btn_empty_trash);
        restoreAllButton = findViewById(R.id.btn_restore_all);

        // On a first launch the photos always come from the presenter; after recreation, a
        // finished deletion is redrawn from the saved fields instead, and any other state loads
        // the photos again.
        if (savedInstanceState == null) {
            loadDeletedPhotos();
        } else {
            deleteCompleted = savedInstanceState.getBoolean("mIsDeleteCompleted");
            if (deleteCompleted) {
                totalSize = savedInstanceState.getLong("mTotalSize");
                deletedCount = savedInstanceState.getInt("mDeletedCount");
                formatDate = savedInstanceState.getString("mFormatDate");
                showDeleteCompleted(deletedCount, totalSize, formatDate);
            } else {
                loadDeletedPhotos();
            }
        }
        
        // The callback is registered enabled, so every back press goes through handleBackPress
        // instead of closing the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                int state = FenbeVexRecycleBinActivity.STATE_NONE;
                handleBackPress();
            }
        });
    }

    private void loadDeletedPhotos() {
        // A missing extra gives album id 0, and that value is passed to the presenter unchanged.
        long albumId = getIntent().getLongExtra("album_id", 0);
        presenterHolder.getPresenter().loadDeletedPhotos(albumId);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // All four values are written even when no deletion has completed; onCreate ignores the
        // other three when the flag is false.
        outState.putBoolean("mIsDeleteCompleted", deleteCompleted);
        outState.putLong("mTotalSize", totalSize);
        outState.putInt("mDeletedCount", deletedCount);
        outState.putString("mFormatDate", formatDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showPhotos(List<AlbumPhoto> photos) {
        // A tapped photo opens the viewer at its index in the same list that photoListener reads,
        // so viewer positions match the grid.
        adapter = new RecycleBinAdapter(photos, new RecycleBinAdapter.PhotoClickListener() {

            @Override
            public void onPhotoClicked(AlbumPhoto photo) {
	            PhotoViewFragment.show(FenbeVexRecycleBinActivity.this, adapter.photos.indexOf(photo), null);
            }
        });

        // The column count is the screen width in dp divided by 140, never fewer than 3: 400 dp
        // gives 2, which is raised to 3, and 600 dp gives 4.
        float screenWidthDp = PackageUtils.getScreenWidthDp(this);
        int widthPX = 140;
        int spanCount = Math.max(3, (int) screenWidthDp / widthPX);

        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        updateTrashSize(adapter.getTotalSize());

        // The buttons get listeners only here, so they do nothing until the presenter has
        // delivered photos.
        emptyTrashButton.setOnClickListener(new EmptyTrashClickListener(this, 1));

        restoreAllButton.setOnClickListener(new RestoreAllClickListener(this, 1));
    }

    @Override
    public final void showDeletingProgress() {
        // The dialog is shown under DIALOG_FRAGMENT_TAG so that showDeleteCompleted can find and
        // dismiss it.
        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.b = context.getString(R.string.deleting);
        parameter.e = false;
        parameter.showProgressNumbers = true;
        parameter.a = null;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.putArgument("parameter",
		        parameter, fragment);
        fragment.r = null;
        fragment.showSafely(this,
		        DIALOG_FRAGMENT_TAG);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void showDeleteCompleted(int deletedCount, long totalSize, String formatDate) {
        // The values are stored first so the summary survives recreation through
        // onSaveInstanceState, including when onCreate replays this method with restored values.
        deleteCompleted = true;
        this.totalSize = totalSize;
        this.deletedCount = deletedCount;
        this.formatDate = formatDate;


        FragmentManager manger = getSupportFragmentManager();

        // When the summary is replayed after recreation there may be no dialog; the instanceof
        // test is then false and nothing is dismissed.
        Fragment fragment = manger.findFragmentByTag(DIALOG_FRAGMENT_TAG);
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissSafely(this);
        }

        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.e(formatDate);
        configure.f(new RecycleBinDoneClickListener(this, formatDate));
        configure.a();

        // Format the freed size
        FormattedSize formattedSize;
        if (totalSize == 0) {
            formattedSize = new FormattedSize("0", "KB");
        } else if (totalSize < 1024L) {
            formattedSize = new FormattedSize(Long.toString(totalSize), "B");
        } else {
            int digitGroups = (int) (Math.log(totalSize) / Math.log(1024));
            String unit = "" + ("KMGTPE").charAt(digitGroups - 1) + "B";
            String value = String.format(LocaleUtils.getLocale(), "%.1f", totalSize / Math.pow(1024, digitGroups));
            formattedSize = new FormattedSize(value, unit);
        }

        // The pluralized count text is styled in two parts. Its digits, dots and commas are
        // counted, and that many leading characters get 24 dp bold, while the rest gets 16 dp in
        // text_main. "12 photos" styles "12" large and " photos" small, so the number must start
        // the string.
        String values = getResources().getQuantityString(R.plurals.photos_count, deletedCount,
		        deletedCount);
        String number = values.replaceAll("[^0-9.,]","");
        int numberLength = number.length();
        SpannableStringBuilder valuesSpannable = new SpannableStringBuilder(values);
        float dimens0 = 24;
        valuesSpannable.setSpan(new AbsoluteSizeSpan((int) dimens0, true),
			0, numberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        valuesSpannable.setSpan(new StyleSpan( Typeface.BOLD), 
			0, numberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        valuesSpannable.setSpan(new AbsoluteSizeSpan(16, true),
	        numberLength, valuesSpannable.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        valuesSpannable.setSpan(new ForegroundColorSpan(getColor(R.color.text_main)),
		numberLength,
            valuesSpannable.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) findViewById(R.id.tv_free_up_size)).setText(formattedSize.value);
        ((TextView) findViewById(R.id.tv_free_up_size_unit)).setText(formattedSize.unit);
        ((TextView) findViewById(R.id.tv_deleted_count)).setText(valuesSpannable);

        // Swaps the trash-bin layout for the completion layout; handleBackPress checks the
        // visibility of v_complete to decide what back does.
        findViewById(R.id.v_trash_bin).setVisibility(View.GONE);
        findViewById(R.id.v_complete).setVisibility(View.VISIBLE);

        findViewById(R.id.btn_got_it).setOnClickListener(new RecycleBinConfirmClickListener(this, formatDate));
    }

    @Override
    public final void showRestoringProgress() {
        // Shown under PROGRESS_DIALOG_MESSAGE_FRAGMENT_TAG so that onRestoreFinished can find and
        // dismiss it.
        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.b = context.getString(R.string.restoring);
        parameter.e = false;
        parameter.showProgressNumbers = true;
        parameter.a = null;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.putArgument("parameter",
		        parameter, fragment);
        fragment.r = null;
        fragment.showSafely(this,
		        PROGRESS_DIALOG_MESSAGE_FRAGMENT_TAG);
    }

    @Override
    public final void onRestoreFinished() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(PROGRESS_DIALOG_MESSAGE_FRAGMENT_TAG);
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissSafely(this);
        }

        PresenterHolder<RecycleBinPresenter> holder = presenterHolder;
        // If the presenter reports every photo completed, the completed screen opens with the
        // album's date; in every case this activity then finishes.
        if (holder.getPresenter().isAllPhotoCompleted()) {
            FenbeVexCompletedActivity.start(this, holder.getPresenter().getAlbumFormatDate());
        }

        finish();
    }

    public final void handleBackPress() {
        // Before the summary is shown, back simply closes the screen; after it, an interstitial
        // for "I_FenbeVex" is shown with loading, and RecycleBinCleanCallback handles what
        // follows.
        if (findViewById(R.id.v_complete).getVisibility() == View.GONE) {
            finish();
        } else {
            InterstitialUtils.showInterstitialWithLoading(this, "I_FenbeVex", new RecycleBinCleanCallback(this));
        }
    }

    @SuppressLint("DefaultLocale")
    public final void updateTrashSize(long size) {
        TitleBar.a_2 configure = titleBar.getConfigure();
        // The title becomes the trash-bin label followed by the formatted size in parentheses.
        configure.e(String.format("%s (%s)",
	        getString(R.string.trash_bin),
	        FileSizeFormatter.format(1, size)));
        configure.a();
    }

    @Override
    public final PhotoViewFragment.PhotoProvider getPhotoProvider() {
        return photoListener;
    }

    /**
     * Value and unit pair built by showDeleteCompleted and written into two separate text views.
     */
    public static final class FormattedSize {
        public final String value;
        public final String unit;

        public FormattedSize(String value, String unit) {
            this.value = value;
            this.unit = unit;
        }
    }
}
