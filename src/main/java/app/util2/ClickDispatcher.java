/*
 * One click listener shared by several screens, with kind choosing the action. Kind 0 hands the
 * view to gu_2.b, kinds 1 and 2 finish their activity, and any other kind toggles the image
 * selection of the album section behind the clicked group row. The target's type must match its
 * kind, or the cast throws ClassCastException.
 */
package app.util2;

import jalrivia.ui.album.ImageAdapter;
import model.AlbumSection;

import android.view.View;

import expandable.ExpandableAdapter;

import java.util.ArrayList;
import java.util.HashSet;

import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import ora.lib.applock.ui.activity.AppLockResetPasswordActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        switch (this.kind) {
            case 0:
                ads_mobile_sdk.gu_2.b((ads_mobile_sdk.gu_2) this.target, view);
                break;
            case 1:
                AntivirusSettingsActivity antivirusSettingsActivity = (AntivirusSettingsActivity) this.target;
                i = AntivirusSettingsActivity.DEFAULT_VALUE;
                antivirusSettingsActivity.finish();
                break;
            case 2:
                AppLockResetPasswordActivity appLockResetPasswordActivity = (AppLockResetPasswordActivity) this.target;
                i = AppLockResetPasswordActivity.DEFAULT_VALUE;
                appLockResetPasswordActivity.finish();
                break;
            default:
                ImageAdapter.GroupViewHolder groupViewHolder = (ImageAdapter.GroupViewHolder) this.target;
                ImageAdapter imageAdapter = groupViewHolder.adapter;
                // The holder's current adapter position is encoded through the adapter's positions
                // table into a key, and findItem resolves that key to a section; a null section
                // leaves everything unchanged.
                int bindingAdapterPosition = groupViewHolder.getBindingAdapterPosition();
                AlbumSection section = (AlbumSection) imageAdapter.findItem(ExpandableAdapter.ExpandableUtil.encode(bindingAdapterPosition, imageAdapter.positions).key);
                if (section != null) {
                    ArrayList list = section.images;
                    HashSet set = section.selectedImages;
                    // Toggle between selecting all and none of the section's items.
                    if (set.size() >= list.size()) {
                        set.clear();
                    } else {
                        set.addAll(list);
                    }
                    // With position 4 and 3 items this gives 1 + 3 = 4, used as the count
                    // starting at position 4.
                    int size = 1 + list.size();
                    // The payload 1 lets bound holders apply a partial update instead of a full
                    // rebind over the group row and its image rows.
                    imageAdapter.notifyItemRangeChanged(bindingAdapterPosition, size, Integer.valueOf(1));
                    // This runs after the set has changed, so the adapter's selection state
                    // reflects the new contents.
                    imageAdapter.updateSelectionState();
                    break;
                }
                break;
        }
    }
}
