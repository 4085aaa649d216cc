/*
 * Lists saved bookmarks and returns the URL of the tapped one to the caller as an OK result. When
 * fingerprint hardware is available, each start hides the list behind a fingerprint area until
 * authentication succeeds. A pending authentication is cancelled on stop. The presenter supplies
 * lists through showBookmarks and reports removals, which appear in the message bar with an undo
 * action.
 */
package ora.lib.oblebex.ui.activity;

import adapter.BookmarkAdapter;

import ad.appopen.AdActivityCallbacks;
import logutil.LogHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.fingerprint.FingerprintCallback;

import bookmarkundo.UndoRemoveBookmarkListener;

import app.bridge.ActivityClickDispatcher;
import app.bridge.ActivityCloseClickListener;

import com.welvelix.common.ui.view.TitleBar;

import contract.BookmarkPresenter;
import contract.TabView;

import app.security.lock.FingerprintHelper;

import java.util.ArrayList;

import app.core.ThLogger;

import mvp.RequiresPresenter;

import ora.lib.oblebex.model.BookmarkInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

@RequiresPresenter(WebBrowserBookmarkPresenter.class)
public class WebBrowserBookmarkActivity extends WebBrowserBaseActivity<BookmarkPresenter>
        implements TabView, AdActivityCallbacks {

    public static final ThLogger LOGGER = new ThLogger("WebBrowserBookmarkActivity");

    public ViewGroup fingerprintArea;
    public RecyclerView bookmarkList;
    public BookmarkAdapter bookmarkAdapter;
    public View emptyView;
    public TitleBar titleBar;
    public BrowserMessageBar messageBar;
    /**
     * Set when an authentication begins; onStop cancels through FingerprintHelper only while it is
     * true.
     */
    public boolean isAuthPending = false;

    /**
     * Returns the bookmark's URL under the "url" extra, the same key that WebBrowserActivity uses
     * when it opens URLs, and closes this screen.
     */
    public final BookmarkAdapter.Listener bookmarkListener = new BookmarkAdapterCallback(this) {
        @Override
        public void onBookmarkClicked(BookmarkInfo bookmarkInfo) {
            Intent intent = new Intent();
            intent.putExtra("url", bookmarkInfo.url);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    /**
     * The bookmark list's listener, which also carries this screen for the bookmark menus it
     * opens.
     */
    public abstract static class BookmarkAdapterCallback implements BookmarkAdapter.Listener {
        public final WebBrowserBookmarkActivity activity;

        public BookmarkAdapterCallback(WebBrowserBookmarkActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_browser_bookmark);

        titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();

        configure.setTitle(R.string.title_secure_bookmark);
        // These colors and the alpha out of 255 are only stored on the configuration; they take
        // effect when apply is called below.
        configure.titleBar.titleColor = ContextCompat.getColor(this, R.color.browser_search_text);
        configure.titleBar.buttonColor = ContextCompat.getColor(this, R.color.browser_search_text);
        configure.titleBar.backgroundColor = ContextCompat.getColor(this, R.color.bg_browser);
        configure.titleBar.backgroundAlpha = 230;

        configure.setBackListener(new ActivityCloseClickListener(this, 2));
        configure.apply();

        fingerprintArea = findViewById(R.id.v_fingerprint_area);
        fingerprintArea.findViewById(R.id.v_fingerprint)
                .setOnClickListener(new ActivityClickDispatcher(this, 4));

        bookmarkAdapter = new BookmarkAdapter();
        // The listener is attached before the adapter goes to the list, so taps are handled from
        // the first rendered row.
        bookmarkAdapter.listener = bookmarkListener;

        bookmarkList = findViewById(R.id.rv_bookmarks);
        bookmarkList.setHasFixedSize(true);
        bookmarkList.setLayoutManager(new LinearLayoutManager(this));
        bookmarkList.setAdapter(bookmarkAdapter);

        emptyView = findViewById(R.id.empty_view);
        messageBar = findViewById(R.id.message_bar);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Authentication restarts on every start, so the list is locked again each time the screen
        // returns from the background.
        startFingerprintAuth();
    }

    @Override
    public final void onStop() {
        if (isAuthPending) {
            FingerprintHelper.getInstance(this).cancel();
        }
        super.onStop();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    public final void startFingerprintAuth() {
        // Without fingerprint support the lock is skipped and the list stays as laid out.
        if (!FingerprintHelper.getInstance(this).isFingerprintAvailable()) {
            return;
        }
        // The list is hidden only here; only onSuccess shows it again, so failures and errors
        // leave it hidden.
        isAuthPending = true;
        fingerprintArea.setVisibility(View.VISIBLE);
        titleBar.update();
        bookmarkList.setVisibility(View.GONE);

        FingerprintHelper.getInstance(this).authenticate(new FingerprintCallback() {
            @Override
            public final void onFailed() {
                LOGGER.debug("==> onAuthFailed");
                Animation shakeAnim = AnimationUtils.loadAnimation(
                        WebBrowserBookmarkActivity.this,
                        R.anim.shake
                );
                fingerprintArea.startAnimation(shakeAnim);
            }

            @Override
            public final void onSuccess() {
                LOGGER.debug("==> onAuthSuccess");
                fingerprintArea.setVisibility(View.GONE);
                bookmarkList.setVisibility(View.VISIBLE);
                titleBar.update();
            }

            @Override
            public final void onError(int errorId) {
                LogHelper.logWithValue("==> onError, errorId: ", errorId, LOGGER);
                // Only error id 1 shows the too-many-attempts toast; other ids are logged only.
                // The duration 0 is Toast.LENGTH_SHORT.
                if (errorId == 1) {
                    Toast.makeText(
                            WebBrowserBookmarkActivity.this,
                            getString(R.string.toast_try_too_many_with_fingerprint),
                            0
                    ).show();
                }
            }
        });
    }

    @Override
    public final void showBookmarks(ArrayList bookmarkList) {
        BookmarkAdapter adapter = bookmarkAdapter;
        ArrayList bookmarks = adapter.bookmarks;
        // The diff must be computed before the adapter's list is changed, because that list is
        // cleared and refilled in place. For example, going from [A, B] to [B] dispatches a single
        // removal.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new BookmarkAdapter.DiffCallback(bookmarks, bookmarkList)
        );

        bookmarks.clear();
        bookmarks.addAll(bookmarkList);
        diffResult.dispatchUpdatesTo(adapter);

        // The empty view follows the new list, so an empty result shows it even when the old list
        // had items.
        if (bookmarkList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBookmarkRemoved(BookmarkInfo bookmarkInfo) {
        // The message names the removed URL, and the undo listener is bound to this screen.
        messageBar.showMessage(
                getString(R.string.msg_removed_something, bookmarkInfo.url),
                null,
                getString(R.string.undo),
                new UndoRemoveBookmarkListener(this)
        );
    }

    @Override
    public final void refreshBookmarks() {
        // Reloads the list the same way the presenter does when the screen starts.
        ((WebBrowserBookmarkPresenter) presenterDelegate.getPresenter()).onStart();
    }
}
