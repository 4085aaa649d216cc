/*
 * Shows the browser's download list and reports download events through a message bar. The show
 * methods implement DownloadsView: showDownloads diffs the new list against the adapter's current
 * items and switches the empty view, while each of the others puts one message, some with an
 * action button, into messageBar. onCreate must run first, since every show method uses the
 * adapter, emptyView or messageBar that it assigns.
 */
package ora.lib.oblebex.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import browseradapter.DownloadListAdapter;

import browsercontract.DownloadsPresenter;
import browsercontract.DownloadsView;

import browsermodel.DownloadInfo;
import browsermodel.RemovedDownload;

import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.List;

import listeners.UndoClickListener;

import app.core.ThLogger;

import mvp.RequiresPresenter;

import ora.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

import settingslisteners.OpenDownloadClickListener;

@RequiresPresenter(WebBrowserDownloadsPresenter.class)
public class WebBrowserDownloadsActivity extends WebBrowserBaseActivity<DownloadsPresenter> implements DownloadsView, AdActivityCallbacks {
    public static final ThLogger LOG = new ThLogger("WebBrowserDownloadsActivity");
    public View emptyView;
    public DownloadListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * One instance is created with the activity and handed to the adapter as its listener in
     * onCreate, so rows can reach this screen.
     */
    public final DownloadsActivityRef downloadsActivityRef = new DownloadsActivityRef();
    public BrowserMessageBar messageBar;

    @java.lang.Override
    public final void showDownloadRemoved(RemovedDownload downloadInfo) {
        // The message names the removed file and offers an undo button handled by
        // UndoClickListener.
        this.messageBar.show(getString(R.string.msg_removed_something, new Object[]{downloadInfo.file.getName()}), null, getString(R.string.undo), new UndoClickListener(this, 3));
    }

    @java.lang.Override
    public final Context getContext() {
        return this;
    }

    @java.lang.Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_downloads);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.downloads);
        // Both barTitleColor and j get browser_search_text, drawn over the bg_browser background.
        int color = ContextCompat.getColor(this, R.color.browser_search_text);
        TitleBar bar = configure.titleBar;
        bar.barTitleColor = color;
        bar.j = ContextCompat.getColor(this, R.color.browser_search_text);
        bar.barBackgroundColor = ContextCompat.getColor(this, R.color.bg_browser);
        bar.k = 230;
        configure.f(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 1));
        configure.a();
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_downloads);
        DownloadListAdapter downloadListAdapter = new DownloadListAdapter();
        this.adapter = downloadListAdapter;
        // The listener is set before the adapter is attached, so no row binds without it.
        downloadListAdapter.listener = this.downloadsActivityRef;
        // Tells RecyclerView that item changes never change its own size, so it can skip relayout
        // of itself on updates.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        this.emptyView = findViewById(R.id.empty_view);
        this.messageBar = (BrowserMessageBar) findViewById(R.id.message_bar);
    }

    @java.lang.Override
    public final void showDownloadComplete(File file) {
        // Shows the file name with a View button whose listener receives this activity.
        this.messageBar.show(getString(R.string.file_downloaded), file.getName(), getString(R.string.view), new OpenDownloadClickListener(this));
    }

    @java.lang.Override
    public final void showDownloadFailed() {
        // A plain failure message with no subtitle and no action button.
        this.messageBar.show(getString(R.string.toast_fail_to_download_file), null, null, null);
    }

    @java.lang.Override
    public final void showDownloads(List<DownloadInfo> downloads) {
        DownloadListAdapter adapter = this.adapter;
        // The diff must be computed from adapter.items before setItems replaces them and
        // dispatched afterwards, so the adapter already holds the new list when the change
        // callbacks arrive.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DownloadListAdapter.DownloadDiffCallback(adapter.items, downloads));
        adapter.setItems(downloads);
        diffResult.dispatchUpdatesTo(adapter);
        // A null or empty list shows the empty view.
        if (downloads != null && !downloads.isEmpty()) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @java.lang.Override
    public final void showDownloading(String filename) {
        // Shows the file name under a downloading message, with no action.
        this.messageBar.show(getString(R.string.downloading), filename, null, null);
    }

    /** The download list's listener: carries this screen for the menus of the rows. */
    public class DownloadsActivityRef {
        /**
         * Exposes the enclosing activity as a field, so code holding only this reference can still
         * call it.
         */
        public final WebBrowserDownloadsActivity activity = WebBrowserDownloadsActivity.this;

        public DownloadsActivityRef() {
        }
    }
}
