/*
 * Scans for empty folders and lists them before cleaning. onCreate records in preferences that the
 * cleaner was opened, builds the title bar with a settings action, wires the clean button and
 * check text, and sets up the path list. It then calls the inherited checkAndRequestPermissions.
 * startScan asks the presenter to scan while a Lottie animation plays. The presenter reports
 * progress through showFoundCount and the final list through showEmptyFolders. An empty list hands
 * off to CleanEmptyFolderActivity with the no-need-to-clean flag; otherwise the count, paths and
 * buttons appear. onStart takes access again to a saved SD-card tree URI.
 */
package ora.lib.emptyfolder.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import apputil.ThemeUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import ui.cleanedpath.CleanedPathAdapter;

import emptyfoldercontract.EmptyFolderMainPresenterApi;
import emptyfoldercontract.EmptyFolderMainView;

import emptyfolderlisteners.CheckTextClickListener;
import emptyfolderlisteners.NavigationClickListener;
import emptyfolderlisteners.SettingsItemClickListener;

import emptyfoldermodel.FileEntry;

import app.home.AntivirusButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import mvp.RequiresPresenter;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.emptyfolder.ui.presenter.EmptyFolderMainPresenter;

import ad.appopen.AdActivityCallbacks;

import ui.util.ViewUtils;

@RequiresPresenter(EmptyFolderMainPresenter.class)
public class EmptyFolderMainActivity extends BaseScanActivity<EmptyFolderMainPresenterApi> implements EmptyFolderMainView, AdActivityCallbacks {

    /**
     * First assigned in startScan, so showEmptyFolders depends on startScan having run.
     */
    public LottieAnimationView scanAnimationView;
    public Button cleanButton;
    public View scanResultView;
    public View buttonsView;
    public TextView emptyFolderCountText;
    public TextView foundText;
    public View pathsView;
    public CleanedPathAdapter pathAdapter;
    public TextView checkText;

    /**
     * Each call shows the result area and overwrites the count shown so far.
     */
    @Override
    public final void showFoundCount(int foundCount) {
        scanResultView.setVisibility(View.VISIBLE);
        emptyFolderCountText.setText(String.valueOf(foundCount));
    }

    @Override
    public final void showEmptyFolders(List<FileEntry> list) {
        // The animation is stopped and rewound before the isFinishing check, so it halts even when
        // the screen is closing.
        scanAnimationView.cancelAnimation();
        scanAnimationView.setProgress(0.0F);
        if (isFinishing()) {
            return;
        }

        // A null or empty list opens the clean screen with the flag that makes it skip to its
        // completion view. The transition is suppressed so the swap looks seamless, and this
        // screen leaves the back stack.
        if (list == null || list.isEmpty()) {
            Intent intent = new Intent(this, CleanEmptyFolderActivity.class);
            intent.putExtra("no_need_to_clean_empty_folder", true);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        buttonsView.setVisibility(View.VISIBLE);
        emptyFolderCountText.setText(String.valueOf(list.size()));
        // With 5 folders, the counter shows 5 and the found message is formatted with 5.
        foundText.setText(getString(R.string.text_msg_empty_folders_found, list.size()));
        // The adapter stays empty from onCreate until this assignment.
        pathAdapter.items = list;
        cleanButton.setVisibility(View.VISIBLE);
        checkText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onScanAborted() {

    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * While the path list is open, back only closes it; the next back leaves the screen.
     */
    @Override
    public final void onBackPressed() {
        if (pathsView.getVisibility() == View.VISIBLE) {
            pathsView.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks in the "empty_folder" store that the cleaner has been opened.
        SharedPreferences preferences = getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            editor.putBoolean("has_entered_empty_folder_cleaner", true);
            editor.apply();
        }

        setContentView(R.layout.activity_empty_folder_main);
        // The title bar gets a single settings action with its own click listener.
        ArrayList<TitleBar.i_2> titleBarItems = new ArrayList<>();
        titleBarItems.add(new TitleBar.i_2(
                new TitleBar.b_2(R.drawable.ic_vector_notification_clean_setting), new TitleBar.e_2(antivirus.security.clean.master.battery.ora.R.string.settings),
                new SettingsItemClickListener(this)));
        TitleBar titleBar = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.titleBar.f = titleBarItems;
        configure.f(new NavigationClickListener(this));
        configure.d(R.string.title_empty_folder_cleaner);
        configure.a();

        scanResultView = this.findViewById(R.id.v_result);
        buttonsView = this.findViewById(R.id.v_buttons);
        emptyFolderCountText = this.findViewById(R.id.tv_empty_folders_count);
        pathsView = this.findViewById(R.id.v_empty_folder_paths);
        foundText = this.findViewById(R.id.tv_empty_folders_found);
        ThinkRecyclerView mPathRecyclerView = this.findViewById(R.id.rv_paths);
        cleanButton = findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(new AntivirusButtonClickListener(this, 1));
        checkText = findViewById(R.id.tv_check);
        checkText.setOnClickListener(new CheckTextClickListener(this));

        pathAdapter = new CleanedPathAdapter();
        mPathRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mPathRecyclerView.setLayoutManager(layoutManager);
        mPathRecyclerView.setAdapter(pathAdapter);
        ViewUtils.setupFastScroller(mPathRecyclerView,true , null);
        checkAndRequestPermissions();
    }

    @Override
    public final void startScan() {
        // The presenter scan starts before the animation view is looked up and played.
        presenterHolder.getPresenter().startScan();
        scanAnimationView = findViewById(R.id.lottie_animation);
        if (ThemeUtils.isDarkMode(this)) {
            scanAnimationView.setImageAssetsFolder("lottie/empty_folder/scan_empty_folder/images_night");
        } else {
            scanAnimationView.setImageAssetsFolder("lottie/empty_folder/scan_empty_folder/images");
        }
        scanAnimationView.setAnimation("lottie/empty_folder/scan_empty_folder/data.json");
        scanAnimationView.playAnimation();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Keep access to the previously granted SD card tree
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        // With no saved string, uri stays null and nothing is taken. Otherwise, read and write
        // access to that tree is taken on every start.
        String uriText = preferences == null ? null : preferences.getString("sdcard_top_tree_url", null);
        Uri uri = uriText != null ? Uri.parse(uriText) : null;
        if (uri != null) {
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * Returns a string resource id for the cleaner's title, not a count.
     */
    @Override
    public final int getScanType() {
        return R.string.title_empty_folder_cleaner;
    }

    /**
     * Both placement methods return null, so this screen names no ad placement.
     */
    @Override
    public final String getFirstAdPlacement() {
        return null;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final void showTaskResult() {

    }
}
