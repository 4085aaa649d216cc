/*
 * Serves three callback interfaces with one owner object. onClick opens the delete-all history
 * dialog on the clipboard manager activity, and invoke hands the presenter to a DialogHelper
 * callback.
 */
package listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;
import dialogs.Dialogs;
import helpers.DialogHelper;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import ora.lib.torch.ui.view.TorchView;

/**
 * The owner's class depends on the callback: a ClipboardManagerActivity for onClick, a
 * ClipboardManagerPresenter for invoke.
 */
public final class ClipboardDialogListener implements TorchView.TorchListener, Dialogs.Callback, TitleBar.ButtonClickListener {
    /**
     * Typed as Object so one class can serve both kinds of owner; each method casts it.
     */
    public final Object owner;

    @Override
    public void onClick(View view) {
        ClipboardManagerActivity clipboardManagerActivity = (ClipboardManagerActivity) this.owner;
        SharedPreferences sharedPreferences = clipboardManagerActivity.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        // The dialog opens only while clipboard_manager_enabled is true; a missing key or null
        // prefs count as enabled.
        if (!(sharedPreferences != null ? sharedPreferences.getBoolean("clipboard_manager_enabled", true) : true)) {
            return;
        }
        new ClipboardManagerActivity.DeleteAllDialogFragment().showSafely(clipboardManagerActivity, "ConfirmDeleteClipboardHistoryDialogFragment");
    }

    @Override
    public void invoke(Object value) {
        // The cast throws ClassCastException if value is not a DialogHelper.Callback, as does the
        // next one if the owner is not a presenter.
        DialogHelper.Callback callback = (DialogHelper.Callback) value;
        ClipboardManagerPresenter clipboardPresenter = (ClipboardManagerPresenter) this.owner;
        callback.apply(clipboardPresenter);
    }

    public ClipboardDialogListener(Object owner) {
        this.owner = owner;
    }
}
