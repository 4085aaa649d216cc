/*
 * Runs the main clipboard manager screen, showing the current clipboard text, a list of saved
 * clips and a banner for turning monitoring back on, and wires title-bar items, buttons and
 * dialogs to listeners. Results come in through setPresenter, which fills the current-text area
 * and the history adapter. The clear-all flow needs two calls in order: showMessage creates,
 * stores and shows the progress dialog, then showProgress hands that dialog to a runnable and
 * shows an interstitial. Leaving the screen also goes through an interstitial before
 * finishActivity runs.
 */
package ora.lib.clipboardmanager.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import antivirus.security.clean.master.battery.ora.R;

import cliplist.ClipHistoryAdapter;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import clipboard.ui.ClipBaseView;
import clipboard.ui.ClipboardView;

import app.dialog.MultiTaskRunnable;

import listeners2.ClipboardDialogListener;

import app.util2.FragmentArgumentsHelper;

import app.util.InterstitialUtils;

import java.util.ArrayList;

import listeners.EditApplyClickListener;

import mvp.RequiresPresenter;

import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;

import clipboard.model.ClipHistoryResult;

import app.battery.gradient.ClipboardSettingsClickListener;

@RequiresPresenter(ClipboardManagerPresenter.class)
public class ClipboardManagerActivity extends AppBaseActivity<ClipboardView> implements ClipBaseView, AdActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;
    private static final String INTERSTITIAL_CLIPBOARD = "I_ClipBoard";
    public ClipContent mCurrentClip;
    public ProgressDialogFragment progressDialog;

    public TextView contentTextView;
    public Button clearButton;
    public ThinkRecyclerView recyclerView;
    public ClipHistoryAdapter adapter;
    public View emptyView;
    public Button editButton;
    public LinearLayout enableLayout;

    public final Object clipListener = new Object() {
    };

    @Override
    public void showProgress() {
        // Requires showMessage to have run first, because progressDialog is null until then and
        // its p field is read below.
        ProgressDialogFragment progressDialogFragment = progressDialog;
        String msg = getString(R.string.dialog_msg_clear_all_history_complete);
        // The runnable gets the dialog and the completion text, and runs either now or after the
        // delay worked out below.
        MultiTaskRunnable clearAllRunnable = new MultiTaskRunnable(0, progressDialogFragment, msg);
        // If the dialog's p.minShowMillis is positive and less time than that has passed since its
        // createdElapsedRealtime, the runnable is delayed by the rest. For example,
        // p.minShowMillis 1000 and 300 ms elapsed gives a 700 ms
        // delay. Zero, negative or longer elapsed times run it at once.
        if (progressDialogFragment.p.minShowMillis > 0) {
            long elapsedTime = SystemClock.elapsedRealtime() - progressDialogFragment.createdElapsedRealtime;
            if (elapsedTime > 0 && elapsedTime < progressDialogFragment.p.minShowMillis) {
                new Handler().postDelayed(clearAllRunnable, progressDialogFragment.p.minShowMillis - elapsedTime);
            } else {
                clearAllRunnable.run();
            }
        } else {
            clearAllRunnable.run();
        }
        // Uses the same placement key registered in onCreate, with no callback; it is called right
        // after the runnable is run or scheduled, so it does not wait for a delayed runnable.
        InterstitialUtils.showInterstitialWithLoading(this, INTERSTITIAL_CLIPBOARD, null);
    }

    /**
     * Renders a ClipHistoryResult: the current-clip area first, then the history list.
     * result.historyClips must not be null, since its size is read below.
     */
    @Override
    public void setPresenter(final ClipHistoryResult result) {
        String curText = result.currentText;
        ArrayList<ClipContent> clipRecordList = result.historyClips;
        // Null or empty current text shows the placeholder in gray, clears mCurrentClip and
        // disables the clear and edit buttons.
        if (TextUtils.isEmpty(curText)) {
            mCurrentClip = null;
            contentTextView.setText(getString(R.string.text_no_clipboard_content));
            contentTextView.setTextColor(ContextCompat.getColor(this, R.color.th_text_gray));
            clearButton.setEnabled(false);
            editButton.setEnabled(false);
        } else {
            // mCurrentClip comes from result.currentClip, while the shown text comes from
            // result.currentText.
            mCurrentClip = result.currentClip;
            contentTextView.setText(result.currentText);
            contentTextView.setTextColor(ContextCompat.getColor(this, R.color.text_title));
            clearButton.setEnabled(true);
            editButton.setEnabled(true);
        }
        // Called on every render, after the current-clip area is set and before the history list
        // is swapped in.
        presenterDelegate.getPresenter().onClear();
        // The adapter keeps the result's list object itself, not a copy.
        adapter.clipContents = clipRecordList;
        adapter.notifyDataSetChanged();
        // An empty history hides the list and shows the empty view; one or more clips do the
        // reverse.
        if (clipRecordList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new progress dialog on each call, with the clearing string in b and the given
     * message in a, and keeps it in progressDialog for the later showProgress call.
     */
    @Override
    public void showMessage(String message) {
        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.b = context.getString(R.string.clearing);
        parameter.a = message;

        ProgressDialogFragment openingDialog = new ProgressDialogFragment();
        FragmentArgumentsHelper.putParcelable("parameter", parameter, openingDialog);
        openingDialog.r = null;
        progressDialog = openingDialog;
        progressDialog.showSafely(this, "dialog_clear_all_clip_record");
    }

    /**
     * Defers the real close to the interstitial callbacks; both the shown and the failed outcome
     * call finishActivity, so the screen closes either way once the ad step reports back.
     */
    @Override
    public void finish() {
        InterstitialUtils.showInterstitialWithLoading(this, INTERSTITIAL_CLIPBOARD, new InterstitialUtils.InterstitialCallback() {
            @Override
            public void onAdShown() {
                finishActivity();
            }

            @Override
            public void onAdFailed(Activity activity) {
                finishActivity();
            }
        });
    }

    /**
     * Returns the activity itself as the Context for the view interface.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen capture of this window, which displays
        // clipboard text.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_clipboard_manager);

        // Registers the interstitial placement that showProgress and finish later show.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, INTERSTITIAL_CLIPBOARD);

        // Init title bar
        ArrayList<TitleBar.i_2> titleItems = new ArrayList<>();
        // The title bar gets two items, settings and clear all, each wired to its own listener
        // holding this activity.
        TitleBar.i_2 itemSetting = new TitleBar.i_2(
                new TitleBar.b_2(R.drawable.ic_vector_setting),
                new TitleBar.e_2(R.string.settings),
                new ClipboardSettingsClickListener(this));
        titleItems.add(itemSetting);

        TitleBar.i_2 itemClear = new TitleBar.i_2(
                new TitleBar.b_2(),
                new TitleBar.e_2(R.string.clear_all),
                new ClipboardDialogListener(this));
        titleItems.add(itemClear);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_clipboard_manager);
        configure.f(
                new listeners.ManagerBackClickListener(this));
        // The item list is assigned to the title bar directly, before configure.a() ends the
        // configuration chain.
        titleBar.f = titleItems;
        configure.c(2);
        configure.b(true);
        configure.a();

        contentTextView = findViewById(R.id.tv_current_clipboard);
        // ScrollingMovementMethod lets long current text scroll inside its TextView.
        contentTextView.setMovementMethod(new ScrollingMovementMethod());
        clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(
                new listeners.ClearClipClickListener(this));
        recyclerView = findViewById(R.id.rv_main);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference back to this activity; onDestroy later clears its list.
        adapter = new ClipHistoryAdapter();
        adapter.activity = this;
        adapter.listener = clipListener;
        recyclerView.setAdapter(adapter);

        emptyView = findViewById(R.id.v_empty_view);
        editButton = findViewById(R.id.btn_edit);
        editButton.setOnClickListener(
                new listeners.EditClipClickListener(this));

        // enableLayout holds the enable button; onStart decides whether it is visible.
        enableLayout = findViewById(R.id.ll_enable);
        Button enableButton = findViewById(R.id.btn_enable);
        enableButton.setOnClickListener(
                new listeners.EnableMonitorClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Drops the adapter's reference to the history list before teardown; the null check covers
        // destruction before onCreate assigned the adapter.
        if (adapter != null) {
            adapter.clipContents = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences firstPreference = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        // A null preferences object or a missing key counts as enabled, the same default the
        // settings screen shows, so the banner appears only when false is stored. Checking in
        // onStart refreshes it after returning from settings.
        boolean preferenceEnabled = firstPreference == null || firstPreference.getBoolean("clipboard_manager_enabled", true);
        if (preferenceEnabled) {
            enableLayout.setVisibility(View.GONE);
        } else {
            enableLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Edit dialog prefilled with the string stored under "current_clip_content"; getArguments()
     * must be set or this throws. Apply receives the EditText itself, not its text.
     */
    public static class EditClipDialogFragment extends com.welvelix.common.ui.dialog.c_2.c_3<ClipboardManagerActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String contentText = getArguments().getString("current_clip_content");
            View editContentView =
                    View.inflate(getContext(), R.layout.dialog_edit_current_clip_content, null);
            EditText editText = editContentView.findViewById(R.id.et_clip_content);
            editText.setText(contentText);
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.y = editContentView;
            builder.setTitle(R.string.edit);
            builder.setNegativeButton(R.string.cancel,
                    new listeners.EditCancelClickListener(this));
            builder.setPositiveButton(R.string.apply,
                    new EditApplyClickListener(this, editText),
                    true);
            return builder.create();
        }
    }

    /**
     * Confirmation for deleting all history: the message is parsed as HTML, cancel has no
     * listener, and delete goes to ConfirmClickListener with code 1.
     */
    public static class DeleteAllDialogFragment extends com.welvelix.common.ui.dialog.c_2.c_3<ClipboardManagerActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_delete);
            builder.j = Html.fromHtml(getString(R.string.dialog_msg_delete_all_history));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.delete,
                    new confirm.ConfirmClickListener(this, 1),
                    true);
            return builder.create();
        }
    }
}
