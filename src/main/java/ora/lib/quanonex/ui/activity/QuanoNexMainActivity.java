/*
 * Activity where the user picks files to shred. It shows an introduction with two clickable links,
 * the list of picked files and the shred controls. Files come from an ACTION_OPEN_DOCUMENT picker
 * that allows multiple selection; showFileList merges them into the adapter at the top and skips
 * paths already listed, then updateViewState switches between the list view and the empty view and
 * refreshes the shred button count. showLoading and showEmptyView show and dismiss a progress
 * dialog found by the tag "progress_dialog_loading". On first creation onCreate records the entry
 * time in preferences.
 */
package ora.lib.quanonex.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.listeners.CloseOrPickFileClickListener;
import app.ui.listeners.PlayerControlClickListener;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import app.util2.FragmentArgumentsHelper;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.videocompress.ui.ActivityActionClickListener;
import app.videocompress.ui.ShredOrSelectClickListener;

import mvp.RequiresPresenter;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.quanonex.ui.presenter.QuanoNexMainPresenter;

import ui.shredder.QuanoNexAdapter;

import quanonex.view.ShredFileListView;
import quanonex.view.ShredFileView;

import shredding.PickedFileInfo;

import app.shredder.ui.DataRecoveryLinkSpan;
import app.shredder.ui.LazyDeletionLinkSpan;

import ui.util.ViewUtils;

@RequiresPresenter(QuanoNexMainPresenter.class)
public class QuanoNexMainActivity extends BaseScanActivity<ShredFileListView> implements ShredFileView, AdActivityCallbacks {
    public static final int DEFAULT_VALUE;
    public QuanoNexAdapter fileAdapter;
    public final h.b_2<Intent> filePickerLauncher = h.b_2.of(registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new com.applovin.impl.sdk.nativeAd.i_2(this)));
    public View selectFileView;
    public Button shredButton;
    public View welcomeView;
    public TitleBar titleBar;
    public TextView contentTextView;
    public View emptyView;
    public Button startButton;
    /**
     * Holds a single Add action; it reaches the title bar only after showFileList has added files.
     */
    public ArrayList titleBarActions;
    public RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Hides the welcome view on every call and then branches on the adapter's item count.
     */
    public final void updateViewState() {
        int size = this.fileAdapter.items.size();
        this.welcomeView.setVisibility(View.GONE);
        if (size == 0) {
            // With no items, the select-file view fades out over 250 ms; once the fade ends, the
            // empty view fades in over another 250 ms.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.selectFileView, View.ALPHA, new float[]{1.0F, 0.0F});
            ofFloat.setDuration(250L);
            ofFloat.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    QuanoNexMainActivity.this.selectFileView.setVisibility(View.GONE);
                    QuanoNexMainActivity.this.emptyView.setVisibility(View.VISIBLE);
                    // Alpha goes back to 1 so the select-file view is not left transparent the
                    // next time it is shown.
                    QuanoNexMainActivity.this.selectFileView.setAlpha(1);
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(QuanoNexMainActivity.this.emptyView, View.ALPHA, new float[]{0.0F, 1.0F});
                    ofFloat.setDuration(250);
                    ofFloat.start();
                }
            });
            ofFloat.start();
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.selectFileView.setVisibility(View.VISIBLE);
        // The item count fills the button text; for example, 3 items produce text_shred_button
        // formatted with 3.
        this.shredButton.setText(getString(R.string.text_shred_button, new Object[]{Integer.valueOf(size)}));
    }

    public final void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any MIME type may be picked, several at once, and both read and write URI grants are
        // requested.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.filePickerLauncher.a(intent, null);
        AdManager.getInstance().getClass();
        AdManager.resetStartTime();
    }

    @Override
    public final void showFileList(List<PickedFileInfo> files) {
        // A null or empty list changes nothing, not even the title bar or the views.
        if (files != null && !files.isEmpty()) {
            Iterator it = files.iterator();
            while (it.hasNext()) {
                PickedFileInfo file = (PickedFileInfo) it.next();
                QuanoNexAdapter adapter = this.fileAdapter;
                ArrayList items = adapter.items;
                boolean isDuplicate = false;
                Iterator itemIterator = items.iterator();
                while (true) {
                    boolean hasMore = itemIterator.hasNext();
                    if (!hasMore) {
                        break;
                    }
                    PickedFileInfo item = (PickedFileInfo) itemIterator.next();
                    // Duplicates are detected by equal paths: with items [/a, /b] and incoming
                    // [/c, /a], only /c is added, giving [/c, /a, /b].
                    if (file.path.equals(item.path)) {
                        isDuplicate = true;
                        break;
                    }
                }

                if (!isDuplicate) {
                    // Each new file is inserted at index 0, so among several new files the last
                    // one in the input ends up on top.
                    adapter.items.add(0, file);
                    adapter.notifyItemInserted(0);
                }
            }
            // Shows the Add action on the title bar once the list holds files.
            this.titleBar.f = this.titleBarActions;
            this.titleBar.update();
            updateViewState();
            // New rows are inserted at the top, so the list scrolls there to show them.
            this.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void showEmptyView() {
        // Looks up the dialog that showLoading added under the same tag; if it is missing, nothing
        // happens.
        com.welvelix.common.ui.dialog.c_2 dialogFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("progress_dialog_loading");
        if (dialogFragment != null) {
            dialogFragment.dismissSafely(this);
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_shredder_main);
        this.titleBarActions = new ArrayList();
        this.titleBarActions.add(new TitleBar.i_2(new TitleBar.b_2(R.drawable.ic_vector_add), new TitleBar.e_2(R.string.add), new com.applovin.impl.sdk.nativeAd.g_2(this)));
        this.titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = this.titleBar.getConfigure();
        configure.f(new PlayerControlClickListener(this, 2));
        configure.d(R.string.title_file_shredder);
        configure.a();
        this.welcomeView = findViewById(R.id.v_welcome);
        this.contentTextView = (TextView) findViewById(R.id.tv_content);
        this.selectFileView = findViewById(R.id.v_select_file);
        this.emptyView = findViewById(R.id.v_empty);
        this.startButton = (Button) findViewById(R.id.btn_start);
        this.shredButton = (Button) findViewById(R.id.btn_shred);
        checkAndRequestPermissions();
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.fileAdapter = new QuanoNexAdapter(new com.applovin.impl.sdk.nativeAd.c_2(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.fileAdapter);
        this.startButton.setOnClickListener(new ActivityActionClickListener(this, 2));
        this.shredButton.setOnClickListener(new ShredOrSelectClickListener(this, 2));
        findViewById(R.id.btn_select_files).setOnClickListener(new CloseOrPickFileClickListener(this, 2));
        ViewUtils.setupFastScroller(this.recyclerView, true, null);
        String lazyDeletion = getString(R.string.text_lazy_deletion);
        String recovered = getString(R.string.text_recovered);
        String content = getString(R.string.text_file_shredder_introducing, new Object[]{lazyDeletion, recovered});
        SpannableString spannableString = new SpannableString(content);
        // Link ranges come from the first occurrence of each inserted string in the formatted
        // text; for example, a 13-character phrase found at 10 covers 10 to 23.
        int start = content.indexOf(lazyDeletion);
        int end = start + lazyDeletion.length();
        int recoveredStart = content.indexOf(recovered);
        int recoveredEnd = recoveredStart + recovered.length();
        LazyDeletionLinkSpan lazyDeletionLinkSpan = new LazyDeletionLinkSpan(this);
        DataRecoveryLinkSpan dataRecoveryLinkSpan = new DataRecoveryLinkSpan(this);
        // SPAN_EXCLUSIVE_EXCLUSIVE: text typed at either edge does not extend the link.
        spannableString.setSpan(lazyDeletionLinkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(dataRecoveryLinkSpan, recoveredStart, recoveredEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.contentTextView.setText(spannableString);
        // A highlight color of 0 is fully transparent, so tapping a link draws no background.
        this.contentTextView.setHighlightColor(0);
        // Without LinkMovementMethod the ClickableSpans in the text would not receive clicks.
        this.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The entry time is written only on first creation, not when the activity is recreated.
        if (savedInstanceState == null) {
            long now = System.currentTimeMillis();
            SharedPreferences preferences = getSharedPreferences("file_shredder", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (preferences != null) {
                editor = preferences.edit();
            }
            // Nothing follows the write, so returning early here skips only the preference update.
            if (editor == null) {
                return;
            }
            editor.putLong("last_enter_file_shredder_time", now);
            editor.apply();
        }
    }

    @Override
    public final String getFirstAdPlacement() {
        return null;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final void showLoading() {
        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter parameters = new ProgressDialogFragment.Parameter();
        // The label comes from the application context, and progress numbers are turned off.
        parameters.b = context.getString(antivirus.security.clean.master.battery.ora.R.string.loading);
        parameters.g = true;
        parameters.showProgressNumbers = false;
        parameters.a = null;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.putArgument("parameter", parameters, fragment);
        fragment.r = null;
        // The tag must match the one showEmptyView looks up, or the dialog would never be
        // dismissed.
        fragment.showSafely(this, "progress_dialog_loading");
    }

    @Override
    public final void showTaskResult() {
    }

    /**
     * Returns a string resource id, the same title that the title bar shows.
     */
    @Override
    public final int getScanType() {
        return R.string.title_file_shredder;
    }

    @Override
    public final void startScan() {
        // Only enables the start button; no scan is started here.
        this.startButton.setEnabled(true);
    }

    @Override
    public final void onScanAborted() {
    }
}
