/*
 * Shows one saved clip passed in the intent extra "clip_board_content", with its formatted time,
 * its text, and copy and delete buttons, and finishes when that extra is missing. The timeTask and
 * contentTask fields hold a delete task and a copy task. onDestroy detaches their listeners,
 * cancels them and clears the fields. dismissListener finishes the screen on any delete-task
 * completion, whatever the changed flag says.
 */
package ora.lib.clipboardmanager.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.common.ui.activity.AppBaseActivity;

import task.CopyClipTask;
import task.DeleteClipTask;

import fileutil.PathUtils;

public class ClipboardManagerContentActivity extends AppBaseActivity implements AdActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;
    public DeleteClipTask timeTask;
    public CopyClipTask contentTask;
    public ClipContent clipContent;
    public final ContentEmptyListener emptyListener = new ContentEmptyListener();
    public final DeleteClipTask.Listener dismissListener = new DeleteClipTask.Listener() {
        @Override
        public final void onComplete(boolean changed) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screenshots and screen capture while the clip text is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_clipboard_manager_content);

        Intent intent = getIntent();
        if (intent != null) {
            clipContent = intent.getParcelableExtra("clip_board_content");
            // Returns right after finish() because everything below reads clipContent.
            if (clipContent == null) {
                finish();
                return;
            }
        }

        ArrayList<TitleBar.i_2> titleItems = new ArrayList<>();
        TitleBar.i_2 itemSetting = new TitleBar.i_2(
                new TitleBar.b_2(R.drawable.ic_vector_setting),
                new TitleBar.e_2(R.string.settings),
                new listeners.ContentSettingsClickListener(this));
        titleItems.add(itemSetting);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_clipboard_manager);
        configure.f(
                new listeners.ContentBackClickListener(this));
        titleBar.f = titleItems;
        configure.c(1);
        configure.b(true);
        configure.a();

        TextView timeTextView = findViewById(R.id.tv_time);
        TextView contentTextView = findViewById(R.id.tv_content);
        View copyButton = findViewById(R.id.btn_copy);
        View deleteButton = findViewById(R.id.btn_delete);
        // The stored timestamp is formatted through PathUtils with this activity as context.
        timeTextView.setText(PathUtils.formatDateTime(this, clipContent.timestamp));
        contentTextView.setText(clipContent.text);
        copyButton.setOnClickListener(
                new listeners.CopyClipClickListener(this));
        deleteButton.setOnClickListener(
                new selmemex.ActionClickListener(this, 3));
    }

    @Override
    public void onDestroy() {
        // Each task's listener is cleared before cancel(true), so the cancelled task keeps no
        // callback into this activity; both tasks are handled the same way.
        if (timeTask != null) {
            timeTask.listener = null;
            timeTask.cancel(true);
            timeTask = null;
        }
        if (contentTask != null) {
            contentTask.listener = null;
            contentTask.cancel(true);
            contentTask = null;
        }
        super.onDestroy();
    }
}
