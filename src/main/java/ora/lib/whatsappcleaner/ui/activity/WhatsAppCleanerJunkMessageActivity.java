/*
 * Shows the files of one WhatsApp junk category, lets the user select them, and updates the clean
 * button with the selected size. onCreate reads the category from DeepLinkRouter, sets the title
 * and empty-message text from its type, and passes its groups to the presenter. The results arrive
 * in showGroupMessages. For types 1 and 2 it builds a three-column grid adapter; for all other
 * types it builds a linear list adapter. Each adapter reports byte totals to its listener, which
 * stores them in selectedSize and relabels the button. showCleanComplete rebuilds the same kind of
 * adapter from the list it is given, and ConfirmCleanDialogFragment shows a count and size taken
 * from its arguments.
 */
package ora.lib.whatsappcleaner.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import animation.ThinkItemAnimator;
import app.ui.callback2.ConfirmCleanMessagesListener;
import app.ui.listeners.AntivirusAppsClickListener;
import app.ui.listeners.PerformCleanClickListener;
import app.core.ThLogger;

import com.welvelix.common.ui.dialog.CommonDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import mvp.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerJunkMessagePresenter;

import common.utils.DeepLinkRouter;
import util.FileSizeFormatter;

import junkmodel.JunkCategory;
import junkmodel.JunkFileGroup;
import ora.lib.whatsappcleaner.model.FileInfo;

import adapter.JunkGroupAdapter;
import adapter.MessageSelection;

import contract.JunkView;
import contract.MessageCleanPresenter;

/**
 * The annotation names the presenter, which is reached through presenterDelegate; the activity is
 * the JunkView it reports to, and getContext returns the activity itself.
 */
@RequiresPresenter(WhatsAppCleanerJunkMessagePresenter.class)
public class WhatsAppCleanerJunkMessageActivity extends PerformCleanActivity<MessageCleanPresenter> implements JunkView, AdActivityCallbacks {
    public static final ThLogger LOGGER = new ThLogger("WhatsAppCleanerJunkMessageActivity");
    public ThinkRecyclerView recyclerView;
    public JunkGroupAdapter listAdapter;
    /**
     * Assigned only in the grid-mode branches, so it stays null while gridMode is false.
     */
    public MessageSelection gridAdapter;
    /**
     * Set once in onCreate: true for category types 1 and 2, false for every other type. Each
     * later callback picks its adapter and layout by this flag.
     */
    public boolean gridMode = false;
    /**
     * The last byte total reported by either selection listener; onCreate resets it to 0.
     */
    public long selectedSize;
    public ProgressBar progressBar;
    public Button cleanButton;
    public View emptyView;
    /**
     * The category on screen; when none is found, onCreate finishes the activity before touching
     * any view.
     */
    public JunkCategory junkItem;

    public final ListSelectionListener listSelectionListener = new ListSelectionListener();
    public final GridSelectionListener gridSelectionListener = new GridSelectionListener();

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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_cleaner_junk_message);

        selectedSize = 0;
        // The category comes from DeepLinkRouter under this key, not from the intent extras, so a
        // missing entry leaves nothing to show.
        junkItem = (JunkCategory) DeepLinkRouter.getInstance().getData("waj://junk_item");
        if (junkItem == null) {
            finish();
            return;
        }

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        final int string;
        // Types 1 to 6 each have their own title, and any other value falls back to the unknown
        // string. For example, type 3 selects the voice message title and type 9 selects unknown.
        switch (junkItem.type) {
            case 1:
                string = R.string.text_title_video_message;
                break;
            case 2:
                string = R.string.text_title_image_message;
                break;
            case 3:
                string = R.string.text_title_voice_message;
                break;
            case 4:
                string = R.string.text_title_audio_message;
                break;
            case 5:
                string = R.string.text_title_document_message;
                break;
            case 6:
                string = R.string.text_title_junk_message;
                break;
            default:
                string = R.string.unknown;
                break;
        }
        configure.setTitle(string);
        configure.setBackClickListener(new PerformCleanClickListener(this, 2));
        configure.apply();

        progressBar = findViewById(R.id.v_progressBar);
        emptyView = findViewById(R.id.v_empty_view);
        TextView textView = findViewById(R.id.tv_empty_msg);

        // Unlike the title switch, this switch has no case for type 6, so type 6 shares the
        // default empty message with unknown types.
        switch (junkItem.type) {
            case 1:
                textView.setText(getString(R.string.desc_no_video_messages_found));
                break;
            case 2:
                textView.setText(getString(R.string.desc_no_image_messages_found));
                break;
            case 3:
                textView.setText(getString(R.string.desc_no_voice_messages_found));
                break;
            case 4:
                textView.setText(getString(R.string.desc_no_audio_messages_found));
                break;
            case 5:
                textView.setText(getString(R.string.desc_no_documents_found));
                break;
            default:
                textView.setText(getString(R.string.desc_no_whatsapp_junk_files_found));
                break;
        }
        recyclerView = findViewById(R.id.rv_junk);
        cleanButton = findViewById(R.id.btn_clean);
        cleanButton.setText(R.string.clean);
        // The button stays disabled until a listener reports a selected size above zero.
        cleanButton.setEnabled(false);
        cleanButton.setOnClickListener(new AntivirusAppsClickListener(this, 1));
        // Groups load only on a fresh start. When the activity is recreated with saved state, it
        // finishes instead of reloading.
        if (savedInstanceState == null) {
            ArrayList<JunkFileGroup> junkGroups = junkItem.files;
            // For example, type 1 or 2 gives grid mode, while type 5 gives the list.
            this.gridMode = this.junkItem.type == 2 || this.junkItem.type == 1;

            // The presenter's replies come back through showGroupMessagesStart and
            // showGroupMessages.
            presenterDelegate.getPresenter().loadGroupMessages(junkGroups);
            return;
        }
        finish();
    }


    /** Updates the clean button when the selection in the list changes. */
    public class ListSelectionListener {

        /**
         * For example, 2,500,000 bytes enables the button and puts the formatted size into its
         * label. A value of 0 or below restores the plain clean label and disables the button, so
         * an empty selection can't be cleaned.
         */
        public final void onSizeSelected(long size) {
            LOGGER.debug("Selected " + size);
            selectedSize = size;

            if (size > 0) {
                cleanButton.setEnabled(true);
                final String formattedSize = FileSizeFormatter.formatSize(1, size);
                cleanButton.setText(getString(R.string.btn_junk_clean_size, formattedSize));
            } else {
                cleanButton.setText(R.string.clean);
                cleanButton.setEnabled(false);
            }
        }

        /** The list adapter reports the selected size under this name. */
        public final void onSelectionChanged(long size) {
            // Forwards to onSizeSelected, so both names update selectedSize and the button the
            // same way.
            onSizeSelected(size);
        }

        /** Opens a tapped file in an app that shows its type. */
        public final void onClickItem(int mediaType, FileInfo fileInfo) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(fileInfo.path);
            String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // The file is sent as a content URI built by PackageUtils, and the read flag lets the
            // receiving app open that URI.
            intent.setDataAndType(utils.PackageUtils.getUriForFile(WhatsAppCleanerJunkMessageActivity.this, fileInfo.file),
                    mimeType == null ? "*/*" : mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If no app accepts the intent, the exception is logged and the screen stays as it is.
            try {
                startActivity(intent);
            } catch (Exception e) {
                LOGGER.error("No app to open " + fileInfo.path, e);
            }
        }
    }

    /** Updates the clean button when the selection in the grid changes. */
    public class GridSelectionListener {

        /**
         * Same logic as the list listener; the grid adapter reaches it through its selectListener
         * field.
         */
        public final void onSizeSelected(long size) {
            LOGGER.debug("Selected " + size);
            selectedSize = size;

            if (size > 0) {
                cleanButton.setEnabled(true);
                final String formattedSize = FileSizeFormatter.formatSize(1, size);
                cleanButton.setText(getString(R.string.btn_junk_clean_size, formattedSize));
            } else {
                cleanButton.setText(R.string.clean);
                cleanButton.setEnabled(false);
            }
        }
    }

    @Override
    public final void showGroupMessagesStart(String taskId) {
        LOGGER.debug("==> showGroupMessagesStart " + taskId);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showGroupMessages(List<JunkFileGroup> list) {
        progressBar.setVisibility(View.GONE);

        // The adapter is recreated from the given list on every call, and its listener is attached
        // before it is set on the view.
        if (gridMode) {
            gridAdapter = new MessageSelection(list, junkItem.type);
            gridAdapter.selectListener = gridSelectionListener;

            // Three columns per row. The lookup below gives rows of view type 2 all three columns
            // and every other row one column.
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items of view type 2 span the whole row, everything else takes one cell
                    try {
                        if (gridAdapter.getItemViewType(position) != 2) {
                            return 1;
                        }
                    } catch (Exception e) {
                        return 1;
                    }
                    return layoutManager.getSpanCount();
                }
            });
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(gridAdapter);
            recyclerView.setEmptyView(emptyView, gridAdapter);
            recyclerView.setItemAnimator(new ThinkItemAnimator());

            // prepareItems runs before the change notification, once the adapter is attached.
            gridAdapter.prepareItems();
            gridAdapter.notifyDataSetChanged();
            return;
        }

        // List mode uses one column, with JunkGroupAdapter reporting to listSelectionListener.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new JunkGroupAdapter(list, this.junkItem.type);
        listAdapter.listener = this.listSelectionListener;
        recyclerView.setAdapter(listAdapter);
        recyclerView.setEmptyView(emptyView, listAdapter);
        recyclerView.setItemAnimator(new ThinkItemAnimator());

        listAdapter.prepareItems();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showCleanComplete(ArrayList arrayList) {

        LOGGER.debug("==> showCleanComplete");

        if (gridMode) {
            gridAdapter = new MessageSelection(arrayList, junkItem.type);
            gridAdapter.selectListener = gridSelectionListener;
            recyclerView.setAdapter(gridAdapter);
            recyclerView.setEmptyView(emptyView, gridAdapter);

            gridAdapter.prepareItems();
            gridAdapter.notifyDataSetChanged();
            // Runs last, after the new adapter holds its items and is attached to the view.
            gridAdapter.recalculateTotalSize();
            return;
        }
        listAdapter = new JunkGroupAdapter(arrayList, junkItem.type);
        listAdapter.listener = listSelectionListener;
        recyclerView.setAdapter(listAdapter);
        recyclerView.setEmptyView(emptyView, listAdapter);

        listAdapter.prepareItems();
        listAdapter.notifyDataSetChanged();
        listAdapter.recalculateTotalSize();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 refreshes the grid adapter and recalculates its total; any other code
        // only reaches the superclass.
        if (requestCode == 0) {
            gridAdapter.notifyDataSetChanged();
            gridAdapter.recalculateTotalSize();
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Confirmation dialog. getArguments must return a bundle holding an int "count" and a long
     * "size"; a missing key reads as 0.
     */
    public static class ConfirmCleanDialogFragment extends CommonDialogFragment.BaseDialogFragment<WhatsAppCleanerJunkMessageActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {

            final BaseBundle baseBundle = getArguments();
            final int count = baseBundle.getInt("count");
            final long size = baseBundle.getLong("size");

            final View contentView = View.inflate(getContext(), R.layout.dialog_confirm_clean_similar_photos, null);
            TextView selectedCountView = contentView.findViewById(R.id.tv_selected_count_desc);
            TextView totalSizeView = contentView.findViewById(R.id.tv_total_size_desc);
            TextView remindView = contentView.findViewById(R.id.tv_remind);

            // For example, a count of 3 and a size of 1,048,576 put 3 in the count line and the
            // formatted size in the size line.
            selectedCountView.setText(this.getString(R.string.desc_selected_files_count, new Object[]{count}));
            Object[] arr = new Object[1];
            arr[0] = FileSizeFormatter.formatSize(1, size);
            totalSizeView.setText(getString(R.string.desc_total_size_of_photos, arr));
            remindView.setText(R.string.desc_cleaned_files_in_recycle_bin_duration);

            final CommonDialogFragment.AlertDialogBuilder alertDialogBuilder =
                new CommonDialogFragment.AlertDialogBuilder(getContext());
            alertDialogBuilder.setTitle(R.string.dialog_title_confirm_to_clean);
            alertDialogBuilder.customView = contentView;
            // Only the positive button acts, through ConfirmCleanMessagesListener with this
            // fragment; the cancel button gets no listener.
            alertDialogBuilder.setPositiveButton(R.string.clean, new ConfirmCleanMessagesListener(this), true);
            alertDialogBuilder.setNegativeButton(R.string.cancel, null);
            return alertDialogBuilder.create();
        }
    }
}
