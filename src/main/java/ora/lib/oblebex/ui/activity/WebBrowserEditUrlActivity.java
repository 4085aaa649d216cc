/*
 * Lets the user edit or type an address, lists matching history entries below the field, and
 * returns the chosen address to the caller as a "url" result extra. Each text change sends the
 * field text to the presenter's filterHistory, which answers through showHistorySuggestions and
 * setHistoryFilter; picking a suggestion calls openUrl, and the result leaves through
 * finishWithUrl. buildUrl turns typed text into a web address or a search URL for the stored
 * engine. Opening and closing run without window animations.
 */
package ora.lib.oblebex.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import browserui.UrlEditorActionListener;

import browseradapter.HistoryAdapter;

import browsercontract.EditUrlPresenter;
import browsercontract.HistoryView;

import browsermodel.HistorySuggestion;

import app.web.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

import mvp.RequiresPresenter;

import ora.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;

@RequiresPresenter(WebBrowserEditUrlPresenter.class)
public class WebBrowserEditUrlActivity extends WebBrowserBaseActivity<EditUrlPresenter> implements HistoryView, AdActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;
    /**
     * A tap opens the entry's url; removal passes the entry id along with the current field text.
     */
    public final HistoryAdapter.HistoryClickListener historyClickListener = new HistoryAdapter.HistoryClickListener() {
        @Override
        public void onHistoryClicked(HistorySuggestion suggestion) {
            presenterDelegate.getPresenter().openUrl(suggestion.url);
        }

        @Override
        public void onHistoryRemoveClicked(HistorySuggestion suggestion) {
            presenterDelegate.getPresenter().deleteHistory(suggestion.id, urlEditText.getText().toString());
        }
    };
    public HistoryAdapter historyAdapter;
    public final UrlEditorActionListener editorActionListener = new UrlEditorActionListener(this);
    /**
     * Only afterTextChanged acts: every edit, including setText from setUrlText or onCreate,
     * re-runs the history filter with the whole field text.
     */
    public final TextWatcher urlTextWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable s) {
            String filterText = WebBrowserEditUrlActivity.this.urlEditText.getText().toString();
            WebBrowserEditUrlActivity.this.presenterDelegate.getPresenter().filterHistory(filterText);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    public EditText urlEditText;

    public static String buildUrl(Context context, String url) {
        String encodedQuery;
        if (url != null) {
            url = url.trim();
        }
        if (UrlUtils.isUrl(url)) {
            if (!url.contains("://")) {
                return "http://".concat(url);
            }
            return url;
        }
        SharedPreferences preferences = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        String searchEngine = preferences == null ? "Google" : preferences.getString("search_engine", "Google");
        String searchPrefix = "https://www.google.com/search?q=";
        int engineIndex;
        // Names are compared exactly; "Google" and any unlisted name give -1, which keeps the
        // Google prefix set above.
        switch (searchEngine) {
            case "Yandex":
                engineIndex = 0;
                break;
            case "Yahoo":
                engineIndex = 1;
                break;
            case "DuckDuckGo":
                engineIndex = 2;
                break;
            case "Microsoft Bing":
                engineIndex = 3;
                break;
            default:
                engineIndex = -1;
                break;
        }
        if (engineIndex == 0) {
            searchPrefix = "https://yandex.com/search/?text=";
        } else if (engineIndex == 1) {
            searchPrefix = "https://search.yahoo.com/search?p=";
        } else if (engineIndex == 2) {
            searchPrefix = "https://duckduckgo.com/?q=";
        } else if (engineIndex == 3) {
            searchPrefix = "https://www.bing.com/search?q=";
        }
        try {
            if (url != null) {
                encodedQuery = URLEncoder.encode(url, "UTF-8");
            } else {
                encodedQuery = "";
            }
            return searchPrefix + encodedQuery;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @java.lang.Override
    public final Context getContext() {
        return this;
    }

    @java.lang.Override
    public final void finish() {
        super.finish();
        // Zero resources turn off the exit animation; onCreate does the same for the entry.
        overridePendingTransition(0, 0);
    }

    @java.lang.Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // If the base class has already decided to finish, no views are built.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_web_browser_edit_url);
        EditText editText = (EditText) findViewById(R.id.et_url);
        this.urlEditText = editText;
        editText.setOnEditorActionListener(this.editorActionListener);
        this.urlEditText.addTextChangedListener(this.urlTextWatcher);
        findViewById(R.id.ib_clear).setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 3));
        RecyclerView rvHistory = (RecyclerView) findViewById(R.id.rv_history);
        rvHistory.setHasFixedSize(true);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        HistoryAdapter historyAdapter = new HistoryAdapter(this.historyClickListener);
        this.historyAdapter = historyAdapter;
        rvHistory.setAdapter(historyAdapter);
        // The caller's "url" extra fills the field; selecting all of it means the first keystroke
        // replaces it.
        String browserUrl = getIntent().getStringExtra("url");
        this.urlEditText.setText(browserUrl);
        this.urlEditText.requestFocus();
        this.urlEditText.selectAll();
    }

    @java.lang.Override
    public final void onDestroy() {
        // Clears the filter (notifying only if one was set) and then the suggestion list, before
        // the base class tears down.
        HistoryAdapter historyAdapter = this.historyAdapter;
        if (historyAdapter != null) {
            if (!Objects.equals(historyAdapter.filter, null)) {
                historyAdapter.filter = null;
                historyAdapter.notifyDataSetChanged();
            }
            this.historyAdapter.suggestions = null;
            this.historyAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

    @java.lang.Override
    public final void onStart() {
        super.onStart();
        // Posted to the field's message queue, so it runs later on the UI thread rather than
        // inside onStart.
        this.urlEditText.post(new com.ironsource.yj_2(this, 1));
    }

    @java.lang.Override
    public final void showHistorySuggestions(List<HistorySuggestion> historySuggestions) {
        HistoryAdapter historyAdapter = this.historyAdapter;
        if (historyAdapter != null) {
            // The adapter keeps the given list itself and redraws all rows.
            historyAdapter.suggestions = historySuggestions;
            historyAdapter.notifyDataSetChanged();
        }
    }

    @java.lang.Override
    public final void setUrlText(String text) {
        urlEditText.setText(text);
        // Puts the cursor after the last character; a null text skips this step.
        if (text != null) {
            urlEditText.setSelection(text.length());
        }
    }

    @java.lang.Override
    public final void finishWithUrl(String url) {
        // Returns RESULT_OK with the address under "url", the same key onCreate reads its input
        // from.
        Intent intent = new Intent();
        intent.putExtra("url", url);
        setResult(RESULT_OK, intent);
        finish();
    }

    @java.lang.Override
    public final void refreshHistory() {
        // Re-runs the filter with the field's current text, the same call the text watcher makes.
        presenterDelegate.getPresenter().filterHistory(urlEditText.getText().toString());
    }

    @java.lang.Override
    public final void setHistoryFilter(String filter) {
        HistoryAdapter historyAdapter = this.historyAdapter;
        // Redraws only when the filter changes; equal values, including two nulls, cause no
        // refresh.
        if (historyAdapter != null && !Objects.equals(historyAdapter.filter, filter)) {
            historyAdapter.filter = filter;
            historyAdapter.notifyDataSetChanged();
        }
    }
}
