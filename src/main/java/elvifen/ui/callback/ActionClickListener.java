/*
 * Routes a view click to one of three actions chosen by an integer code, casting the stored target
 * to the type that action needs. Code 0 opens a delete confirmation over the main activity. Code 1
 * toggles the clicked row's selection in the file adapter. Any other code dismisses a float-window
 * permission dialog. The constructor pairs each code with its target, so a mismatched pair throws
 * ClassCastException on click.
 */
package elvifen.ui.callback;

import android.view.View;

import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.elvifen.model.FileInfo;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import elvifen.adapter.ElviFenAdapter;

public final class ActionClickListener implements View.OnClickListener {
        /**
         * Selects the branch in onClick; 0 and 1 are explicit, and every other value falls to the
         * dialog-dismiss branch.
         */
        public final int actionType;
        public final Object target;

        public ActionClickListener(Object target, int actionType) {
            this.actionType = actionType;
            this.target = target;
        }

        @Override
        public void onClick(View view) {
            switch (actionType) {
                case 0:
                    ElviFenMainActivity activity = (ElviFenMainActivity) target;
                    new ElviFenMainActivity.ConfirmDeleteDialog().showSafely(activity, "ConfirmDeleteDialogFragment");
                    break;
                case 1:
                    ElviFenAdapter.FileViewHolder viewHolder = (ElviFenAdapter.FileViewHolder) target;
                    ElviFenAdapter adapter = viewHolder.adapter;
                    // The holder's position is -1 (RecyclerView.NO_POSITION) while the row is not
                    // bound to a valid adapter position, so the range check below drops such
                    // clicks.
                    int position = viewHolder.getBindingAdapterPosition();
                // Clicks are also ignored while the adapter has no listener set.
                if (adapter.listener == null || position < 0 || position >= adapter.getItemCount()) {
                    return;
                }
                FileInfo fileInfo = adapter.displayedFiles.get(position);
                if (position >= 0 && position < adapter.getItemCount()) {
                    adapter.toggleAndNotify(position);
                }
                    break;
                default:
                    AppLockMainActivity.GrantFloatWindowDialog dialog = (AppLockMainActivity.GrantFloatWindowDialog) target;
                dialog.dismissSafely(dialog.getActivity());
                break;
            }
        }
    }
