package ora.lib.fenbevex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import antivirus.security.clean.master.battery.ora.R;
import contract.SwipeCleanMainContract;
import contract.SwipeCleanMainView;
import fenbevex.model.AlbumPhoto;
import fenbevex.model.PhotoAlbum;
import mvp.RequiresPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.fenbevex.ui.presenter.FenbeVexMainPresenter;
import ora.lib.fenbevex.ui.view.DualProgressIndicator;

/**
 * The swipe cleaner's entry: an intro on first use, then the device's photos as monthly albums
 * with how far each has been reviewed. An album opens the swipe screen, or its recycle bin once
 * every photo has been decided and some were marked for deletion.
 */
@RequiresPresenter(FenbeVexMainPresenter.class)
public class FenbeVexMainActivity extends AppBaseActivity<SwipeCleanMainContract> implements SwipeCleanMainView {
    public static final int INITIAL_STATE = 0;
    public static final String PREFS_NAME = "swipe_clean";
    public static final String KEY_LAST_ENTER_TIME = "last_enter_swipe_clean_time";

    /** First-use intro with the start button. */
    public View introView;
    /** Everything after the intro: loading state and album list. */
    public View mainView;
    public View loadingView;
    /** The album list; gone until the first albums arrive. */
    public View resultView;
    public View emptyView;
    public LinearLayout albumsContainer;
    /** The albums last shown, drawn again when the screen comes back. */
    public List<PhotoAlbum> albums = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_clean_main);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        introView = findViewById(R.id.v_intro);
        mainView = findViewById(R.id.v_main);
        loadingView = findViewById(R.id.v_loading);
        resultView = findViewById(R.id.v_result);
        emptyView = findViewById(R.id.tv_empty);
        albumsContainer = findViewById(R.id.ll_albums);
        findViewById(R.id.btn_start).setOnClickListener(v -> onStartClicked());

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean firstUse = prefs.getLong(KEY_LAST_ENTER_TIME, 0L) == 0L;
        introView.setVisibility(firstUse ? View.VISIBLE : View.GONE);
        mainView.setVisibility(firstUse ? View.GONE : View.VISIBLE);
        getPresenter().registerObserver();
        if (!firstUse) {
            getPresenter().loadAlbums();
        }
    }

    private void onStartClicked() {
        introView.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);
        getPresenter().startFenbeVex();
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(KEY_LAST_ENTER_TIME, System.currentTimeMillis()).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Decisions made on the swipe screen change the albums in place.
        if (resultView.getVisibility() == View.VISIBLE) {
            showAlbums(albums);
        }
    }

    @Override
    public void onDestroy() {
        getPresenter().unregisterObserver();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showAlbums(List albums) {
        this.albums = albums == null ? new ArrayList<>() : new ArrayList<PhotoAlbum>(albums);
        loadingView.setVisibility(View.GONE);
        albumsContainer.removeAllViews();
        if (this.albums.isEmpty()) {
            resultView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (PhotoAlbum album : this.albums) {
            View row = inflater.inflate(R.layout.list_item_swipe_clean_album, albumsContainer, false);
            bindAlbum(row, album);
            albumsContainer.addView(row);
        }
    }

    private void bindAlbum(View row, PhotoAlbum album) {
        ImageView cover = row.findViewById(R.id.iv_cover);
        TextView date = row.findViewById(R.id.tv_date);
        TextView progress = row.findViewById(R.id.tv_progress);
        DualProgressIndicator bar = row.findViewById(R.id.lp_progress);
        View completedMark = row.findViewById(R.id.iv_completed);
        View completedCover = row.findViewById(R.id.v_completed);
        int total = album.getTotalCount();
        int reviewed = album.getReviewedCount();
        int cleaned = album.getCleanedCount();
        Glide.with(this).load(album.getCoverPath()).placeholder(R.drawable.ic_vector_doc_image).into(cover);
        date.setText(album.date);
        progress.setText(String.format(Locale.getDefault(), "%d/%s", reviewed,
                getResources().getQuantityString(R.plurals.photos_count, total, total)));
        // Same scale as the result screen: 100 percent plus 3 so a started album shows a sliver.
        bar.setMax(103);
        bar.setProgress(cleaned == 0 ? 0 : (int) (cleaned * 100.0f / total) + 3);
        bar.setSecondaryProgress(reviewed == 0 ? 0 : (int) (reviewed * 100.0f / total) + 3);
        boolean completed = album.isCompleted();
        completedMark.setVisibility(completed ? View.VISIBLE : View.GONE);
        completedCover.setVisibility(completed ? View.VISIBLE : View.GONE);
        date.setTextColor(ContextCompat.getColor(this, completed ? R.color.text_sub : R.color.text_main));
        row.setOnClickListener(v -> openAlbum(album));
    }

    /** A decided album with photos marked for deletion opens its bin; any other the swipe screen. */
    public void openAlbum(PhotoAlbum album) {
        Intent intent;
        if (getPresenter().isAlbumOperated(album.getId()) && album.getCleanedCount() > 0) {
            intent = new Intent(this, FenbeVexRecycleBinActivity.class);
        } else if (getPresenter().isAlbumOperated(album.getId())) {
            // Every photo was kept: the album is started over.
            getPresenter().recleanAlbum(album.getId());
            return;
        } else {
            intent = new Intent(this, FenbeVexOperationActivity.class);
        }
        intent.putExtra("album_id", album.getId());
        startActivity(intent);
    }

    @Override
    public void resetView() {
        loadingView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        showAlbums(albums);
    }

    /** A restarted album's photos: the swipe screen opens on them. */
    @Override
    public void showAlbumContent(List<AlbumPhoto> photos) {
        for (PhotoAlbum album : albums) {
            if (album.photos == photos) {
                Intent intent = new Intent(this, FenbeVexOperationActivity.class);
                intent.putExtra("album_id", album.getId());
                startActivity(intent);
                return;
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
