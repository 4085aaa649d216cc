/*
 * Shows files that failed to shred as an expandable list: each FailedFileGroup is a group row and
 * its FailedFileInfo items are child rows. A group with one file shows that file's own icon and
 * name. A larger group shows a generic icon and a count. Every group's description comes from its
 * first file's error code. Group rows also reflect expansion through the arrow, its label and a
 * line, and child rows show the divider only on the last child. getItemId hashes file uris so each
 * row keeps the same id across rebinds.
 */
package ui.shredder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import ui.adapter.RecyclerAdapter;

import com.bumptech.glide.m_2;

import java.util.List;

import app.ui.listeners.PrepareScanTaskRunnable;

import utils.PackageUtils;

import shredding.FailedFileGroup;
import shredding.FailedFileInfo;
import shredding.PickedFileInfo;

import fileutil.PathUtils;

import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableListPosition;

import app.viewholder.BaseViewHolder;
import app.viewholder.SelectableViewHolder;

import app.ui.glide.FileIconLoader;
import app.ui.glide.HideOnLoadTarget;

import app.oblebex.task.EditUrlDispatchTask;

public final class QuanoNexTreeAdapter extends RecyclerAdapter {
    /**
     * The list must hold FailedFileGroup instances, since binding and getItemId cast each group to
     * that type.
     */
    public QuanoNexTreeAdapter(List es) {

        super(es);
    }

    @Override
    public BaseViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        // Child rows share the picked-file row layout with QuanoNexAdapter; ChildViewHolder hides
        // that layout's delete icon, so failed rows offer no delete button.
        View childItems = com.google.android.material.datepicker.c_2.b(childViewGroup, R.layout.list_item_file_shredder, childViewGroup, false);
        return new ChildViewHolder(childItems);
    }

    @Override
    public SelectableViewHolder onCreateGroupViewHolder(ViewGroup groupViewGroup) {
        View groupItem = com.google.android.material.datepicker.c_2.b(groupViewGroup, R.layout.list_item_shred_file_failed_title, groupViewGroup, false);
        return new GroupViewHolder(groupItem);
    }

    @Override
    public void onBindGroupViewHolder(SelectableViewHolder h, int groupPosition, ExpandableGroup group) {
        // A group of any other ExpandableGroup type makes these casts throw ClassCastException.
        GroupViewHolder holder = (GroupViewHolder) h;
        FailedFileGroup failedGroup = (FailedFileGroup) group;
        TextView failedDescription = holder.failedDescription;
        TextView arrowText = holder.arrowText;
        View line = holder.line;
        View arrow = holder.arrow;
        TextView name = holder.name;

        ImageView cover = holder.cover;
        View arrowLine = holder.arrowLine;
        ImageView icon = holder.icon;

        // The group needs at least one item: an empty list skips the single-file branch but then
        // fails on get(0) when the error code is read.
        List<FailedFileInfo> failedFiles = failedGroup.items;

        if (failedFiles.size() == 1) {
            PickedFileInfo file = failedFiles.get(0).file;
            // A single file needs no arrow line; the multi-file branch turns it back on, which
            // matters because group rows are recycled.
            arrowLine.setVisibility(View.GONE);
            Context context = icon.getContext();
            // Without a Context, the icon and cover keep whatever visibility and image a previous
            // bind left, and only the name is updated.
            if (context != null) {
                int type = file.type;
                Uri uri = file.uri;
                // This resets the row to the plain-icon state first; only the image and video
                // cases below make the cover visible again.
                icon.setVisibility(View.VISIBLE);
                cover.setVisibility(View.GONE);
                // Pick the icon by file type; images and videos also get a thumbnail cover
                int iconRes;
                // Unlisted types, such as 0 or 3, take ic_vector_doc_default. For example, type 10
                // loads ic_vector_doc_pdf and leaves the cover hidden.
                switch (type) {
                    case 1:
                        iconRes = R.drawable.ic_vector_doc_apk;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 2:
                        iconRes = R.drawable.ic_vector_doc_audio;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 4:
                        iconRes = R.drawable.ic_vector_doc_source_code;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 5:
                        iconRes = R.drawable.ic_vector_doc_archieve;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 6:
                        iconRes = R.drawable.ic_vector_doc_contact;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 7:
                        iconRes = R.drawable.ic_vector_doc_event;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 8:
                        iconRes = R.drawable.ic_vector_doc_font;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 9:
                        // Type 9 first puts the image drawable into the icon, then makes the cover
                        // visible and hands the file's uri to the cover, with a HideOnLoadTarget
                        // wrapping the icon.
                        com.bumptech.glide.c_2.b(context).c(context).o(R.drawable.ic_vector_doc_image).N(icon);
                        cover.setVisibility(View.VISIBLE);
                        ((m_2) com.bumptech.glide.c_2.b(context).c(context).m(uri).c()).I(new HideOnLoadTarget(icon)).N(cover);
                        break;
                    case 10:
                        iconRes = R.drawable.ic_vector_doc_pdf;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 11:
                        iconRes = R.drawable.ic_vector_doc_txt;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 12:
                        // Type 12 follows type 9, except that the cover request carries no
                        // HideOnLoadTarget for the icon.
                        com.bumptech.glide.c_2.b(context).c(context).o(R.drawable.ic_vector_doc_video).N(icon);
                        cover.setVisibility(View.VISIBLE);
                        ((m_2) com.bumptech.glide.c_2.b(context).c(context).m(uri).c()).N(cover);
                        break;
                    case 13:
                        iconRes = R.drawable.ic_vector_doc_word;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 14:
                        iconRes = R.drawable.ic_vector_doc_excel;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    case 15:
                        iconRes = R.drawable.ic_vector_doc_ppt;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                    default:
                        iconRes = R.drawable.ic_vector_doc_default;
                        com.bumptech.glide.c_2.b(context).c(context).o(iconRes).N(icon);
                        break;
                }
            }
            name.setText(file.name);
        } else {
            // With several files, the generic shredder icon replaces any file thumbnail and the
            // name shows a count; for example, three failures pass 3 into text_file_failed_count.
            arrowLine.setVisibility(View.VISIBLE);
            cover.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
            name.setText(name.getContext().getString(R.string.text_file_failed_count, failedFiles.size()));
            com.bumptech.glide.c_2.d(icon.getContext()).o(R.drawable.ic_vector_file_shredder_file).N(icon);
        }

        // Only the first file's error is shown, even when the group holds files that failed for
        // different reasons.
        int error = failedFiles.get(0).error;
        Context context = failedDescription.getContext();
        String description = null;
        if (context != null) {
            // Codes 1 to 5 map to the five failure strings. Any other code, or a null Context,
            // leaves description null, so setText clears the old text of a recycled row.
            switch (error) {
                case 1:
                    description = context.getString(R.string.file_not_exist_or_invalid);
                    break;
                case 2:
                    description = context.getString(R.string.file_not_writable);
                    break;
                case 3:
                    description = context.getString(R.string.file_write_failed);
                    break;
                case 4:
                    description = context.getString(R.string.file_delete_failed);
                    break;
                case 5:
                    description = context.getString(R.string.shredding_cancelled);
                    break;
                default:
                    break;
            }
        }
        failedDescription.setText(description);

        // This stops a rotation started by onChecked or onUnchecked, so it cannot finish
        // afterwards and override the rotation set below.
        arrow.animate().cancel();
        // Expanded groups rest at 180 degrees with the line shown and the fold_all label;
        // collapsed ones rest at 360 with the line hidden and expand_all. These are the end angles
        // that onUnchecked and onChecked animate to.
        if (isGroupExpanded(groupPosition)) {
            arrow.setRotation(180f);
            line.setVisibility(View.VISIBLE);
            arrowText.setText(R.string.fold_all);
        } else {
            arrow.setRotation(360f);
            line.setVisibility(View.GONE);
            arrowText.setText(R.string.expand_all);
        }

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder h, int groupPosition, ExpandableGroup group, int childIndex) {
        ChildViewHolder holder = (ChildViewHolder) h;
        // The child's index and the group size let the holder decide whether this row shows the
        // divider.
        FailedFileInfo failedFileInfo = (FailedFileInfo) group.items.get(childIndex);
        holder.setDisplayData(failedFileInfo, childIndex, group.items.size());
    }

    @Override
    public long getItemId(int position) {
        // Maps the flat adapter position to its group and, for child rows, to the child's index
        // within that group.
        ExpandableListPosition elp = expandableList.getPosition(position);
        FailedFileGroup failedGroup = (FailedFileGroup) expandableList.groups.get(elp.groupPos);
        int hash;
        // Type 2 is a group row, anything else a child row
        if (elp.type == 2) {
            hash = ("group://" + failedGroup.items.get(0).file.uri).hashCode();
        } else {
            hash = ("child://" + failedGroup.items.get(elp.childPos).file.uri).hashCode();
        }
        // The int hash is widened to long and depends only on the row kind and the uri string, so
        // a row keeps its id across rebinds and reordering.
        return hash;
    }

    /**
     * Holds the group row's views; the arrow and line are also animated when the row's checked
     * state changes.
     */
    public final class GroupViewHolder extends SelectableViewHolder {
        public final ImageView icon;
        public final ImageView cover;
        public final TextView name;
        public final TextView failedDescription;
        public final TextView arrowText;
        public final View line;
        public final ImageView arrow;
        public final View arrowLine;

        public GroupViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            cover = itemView.findViewById(R.id.iv_cover);
            name = itemView.findViewById(R.id.tv_name);
            failedDescription = itemView.findViewById(R.id.tv_failed_description);
            line = itemView.findViewById(R.id.v_line);
            arrow = itemView.findViewById(R.id.iv_arrow);
            arrowText = itemView.findViewById(R.id.tv_arrow);
            arrowLine = itemView.findViewById(R.id.v_arrow);

            // Lowers the name background's alpha to 90 of 255 once per holder; the layout must
            // give tv_name a background, or this throws.
            name.getBackground().setAlpha(90);
        }

        @Override
        public void onChecked() {
            // Animates the arrow to 360 degrees, the collapsed angle used when binding, over 300
            // ms, then after 100 ms posts on the line view an EditUrlDispatchTask built from this
            // holder and code 4.
            arrow.animate().rotation(360f).setDuration(300L).start();
            line.postDelayed(new EditUrlDispatchTask(this, 4), 100L);
        }

        @Override
        public void onUnchecked() {
            // Mirrors onChecked: rotates to the expanded angle of 180 degrees and posts a
            // PrepareScanTaskRunnable with code 2 after the same 100 ms.
            arrow.animate().rotation(180f).setDuration(300L).start();
            line.postDelayed(new PrepareScanTaskRunnable(this, 2), 100L);
        }
    }

    /**
     * Child rows reuse the picked-file layout without a delete action and take a fixed light
     * background outside dark mode.
     */
    public final class ChildViewHolder extends BaseViewHolder {
        public final ImageView icon;
        public final ImageView play;
        public final TextView name;
        public final TextView size;
        public final View line;

        public ChildViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            play = itemView.findViewById(R.id.iv_play);
            name = itemView.findViewById(R.id.tv_name);
            size = itemView.findViewById(R.id.tv_size);
            line = itemView.findViewById(R.id.v_line);
            View delete = itemView.findViewById(R.id.iv_delete);
            delete.setVisibility(View.GONE);
            // In dark mode the layout's own background stays; the light color is applied once when
            // the holder is created, not on every bind.
            if (!PackageUtils.isDarkMode(itemView.getContext())) {
                View main = itemView.findViewById(R.id.main);
                main.setBackgroundColor(Color.parseColor("#FBFBFD"));
            }
        }

        /**
         * Binds one failed file: the icon, name, formatted size and play badge come from its
         * PickedFileInfo, and groupSize must be the item count of the child's group.
         */
        void setDisplayData(FailedFileInfo failedFileInfo, int childIndex, int groupSize) {
            View line = this.line;

            PickedFileInfo file = failedFileInfo.file;

            ImageView icon = this.icon;
            FileIconLoader.loadIcon(file, icon);

            TextView name = this.name;
            name.setText(file.name);

            // Calls formatSize with the same first argument QuanoNexAdapter uses, so both lists
            // format sizes alike.
            size.setText(PathUtils.formatSize(1, file.size));

            // Type 12 is a video file
            play.setVisibility(file.type == 12 ? View.VISIBLE : View.GONE);

            // Only the last child of a group shows the divider line
            if ((1 + childIndex) == groupSize) {
                // For example, in a group of 3, child index 2 gives 3 == 3, so only that row shows
                // the line.
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        }
    }
}
