/*
 * RecyclerView adapter for a list of files with selection and filtering. setFilterType rebuilds
 * displayedFiles from the full fileInfos list by file-type code and clears the selection. Binding
 * shows a Glide thumbnail or a type icon, the name, the size and a checkbox that reflects
 * selectedFiles. Tapping a row opens a details dialog through the listener's activity. Stable ids
 * come from path hashes.
 */
package elvifen.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import selectable.SelectableAdapter;

import elvifen.ui.callback.ActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import adapterstate.AdapterStateListener;
import filetypes.FileTypeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.elvifen.model.FileInfo;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity.FileActionListener;
import ora.lib.common.ui.view.ImageCheckBox;

import util.FileSizeFormatter;

public final class ElviFenAdapter extends SelectableAdapter<RecyclerView.ViewHolder> {
    /**
     * Holds FileInfo values matched by equals and hashCode rather than by position, so a selection
     * survives scrolling.
     */
    public final HashSet<FileInfo> selectedFiles = new HashSet<>();
    /**
     * Unfiltered source list. Both it and displayedFiles must be non-null before setFilterType
     * runs, since that method clears one and refills it from the other.
     */
    public List<FileInfo> fileInfos;
    public FileActionListener listener;
    public ArrayList<FileInfo> displayedFiles;
    public int filterType = 0;
    public boolean enabled;
    public AdapterStateListener enabledListener;

    @Override
    public void toggleAndNotify(int position) {
        super.toggleAndNotify(position);
        if (enabledListener != null) {
            enabledListener.onSelectionChanged();
        }
    }

    public ElviFenAdapter() {
        // Stable ids come from getItemId, which hashes each file's path.
        setHasStableIds(true);
    }

    @Override // adapters.SelectableAdapter
    public final boolean toggleSelection(int position) {
         ArrayList currentList = this.displayedFiles;
         if (currentList == null || currentList.isEmpty()) {
         	return false;
         	} else {
         	FileInfo fileInfo = displayedFiles.get(position);
         	if (selectedFiles.contains(fileInfo)) {
         	selectedFiles.remove(fileInfo);
         	} else {
         	selectedFiles.add(fileInfo);
         }
         return true;	
      }
   }

   /**
    * Keeps the files whose FileTypeUtils code matches the filter. Filter 0 keeps all. Filter 1
    * keeps code 9, 2 keeps 12, 3 keeps 2, 4 keeps 10, 11, 13, 14 and 15, 5 keeps 5, 6 keeps 1, and
    * 7 keeps 3, 4, 6, 7, 8 and 16. Any other value leaves the list empty. For example, codes 9, 12
    * and 9 under filter 1 give two rows.
    */
   public final void setFilterType(int filterType) {
      this.filterType = filterType;
      this.displayedFiles.clear();
      switch (filterType) {
         case 0:
            this.displayedFiles.addAll(this.fileInfos);
            break;
         case 1:
            for (FileInfo fileInfo : this.fileInfos) {
               if (FileTypeUtils.getFileType(fileInfo.mimeType) == 9) {
                  this.displayedFiles.add(fileInfo);
               }
            }

            break;
         case 2:
            for (FileInfo fileInfo : this.fileInfos) {
               if (FileTypeUtils.getFileType(fileInfo.mimeType) == 12) {
                  this.displayedFiles.add(fileInfo);
               }
            }

            break;
         case 3:
            for (FileInfo fileInfo : this.fileInfos) {
               if (FileTypeUtils.getFileType(fileInfo.mimeType) == 2) {
                  this.displayedFiles.add(fileInfo);
               }
            }

            break;
         case 4:
            for (FileInfo fileInfo : this.fileInfos) {
               int fileType = FileTypeUtils.getFileType(fileInfo.mimeType);
               if (fileType == 13
                       || fileType == 14
                       || fileType == 15
                       || fileType == 10
                       || fileType == 11
                       ) {
                  this.displayedFiles.add(fileInfo);
               }
            }

            break;
         case 5:
            for (FileInfo fileInfo : this.fileInfos) {
               if (FileTypeUtils.getFileType(fileInfo.mimeType) == 5) {
                  this.displayedFiles.add(fileInfo);
               }
            }

            break;
         case 6:
            for (FileInfo fileInfo : this.fileInfos) {
               if (FileTypeUtils.getFileType(fileInfo.mimeType) == 1) {
                  this.displayedFiles.add(fileInfo);
               }
            }

            break;
         case 7:
            for (FileInfo fileInfo : this.fileInfos) {
               int fileType = FileTypeUtils.getFileType(fileInfo.mimeType);
               if (fileType == 16
                       || fileType == 3
                       || fileType == 6
                       || fileType == 7
                       || fileType == 8
                       || fileType == 4) {
                  this.displayedFiles.add(fileInfo);
               }
            }

            break;
         default:
            break;
      }

      // Selection is cleared because selected files may no longer be displayed, and then every row
      // is redrawn.
      this.selectedFiles.clear();
      this.notifyDataSetChanged();
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final int getItemCount() {
      ArrayList currentList = this.displayedFiles;
      // Returns zero until displayedFiles is set.
      return currentList == null ? 0 : currentList.size();
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final long getItemId(int position) {
      // The id is the path's String hashCode widened to long, so path "a" gives 97. A file keeps
      // the same id under every filter.
      return this.displayedFiles.get(position).path.hashCode();
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      FileInfo currentFileInfo = this.displayedFiles.get(position);
      FileViewHolder fileHolder = (FileViewHolder) holder;
      String mimeType = currentFileInfo.mimeType;
      String path = currentFileInfo.path;

      int fileType = FileTypeUtils.getFileType(mimeType);
        // Codes 9 and 12 get a Glide thumbnail of the file at path, center-cropped, with a
        // placeholder until it loads. Code 12 also shows the play overlay. All other codes get a
        // static icon chosen by MIME type.
        switch (fileType) {
        case 9:
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(fileHolder.icon.getContext()).load(new File(path)).centerCrop();
        ((RequestBuilder) requestBuilder.placeholder(R.drawable.ic_vector_doc_image)).into(fileHolder.icon);
        fileHolder.playIcon.setVisibility(View.GONE);
            break;
        case 12:
            requestBuilder  =  (RequestBuilder) Glide.with(fileHolder.icon.getContext()).load(new File(path)).centerCrop();
            ((RequestBuilder) requestBuilder.placeholder(R.drawable.ic_vector_doc_video)).into(fileHolder.icon);

            fileHolder.playIcon.setVisibility(View.VISIBLE);
            break;
        default:
            fileHolder.icon.setImageDrawable(FileTypeUtils.getFileIcon(fileHolder.icon.getContext(), currentFileInfo.mimeType));
            // playIcon is hidden in each branch other than code 12, because recycled holders may
            // still show an earlier row's overlay.
            fileHolder.playIcon.setVisibility(View.GONE);
            break;
      }

      fileHolder.nameView.setText(currentFileInfo.getDisplayName());
      fileHolder.sizeView.setText(FileSizeFormatter.format(1, currentFileInfo.size));
      // The check state is recomputed from selectedFiles on each bind, so recycled rows do not
      // keep old checks.
      fileHolder.selectBox.setChecked(this.selectedFiles.contains(currentFileInfo));
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
      return new FileViewHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_big_file, parent, false));
   }

   /**
    * A tap on the row opens the file details, and the checkbox has its own click handler.
    */
   public final class FileViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
      public final ImageView icon;
      public final ImageView playIcon;
      public final TextView nameView;
      public final TextView sizeView;
      public final ImageCheckBox selectBox;
      public final ElviFenAdapter adapter = ElviFenAdapter.this;

      @SuppressLint({"ClickableViewAccessibility"})
      public FileViewHolder(View itemView) {
         super(itemView);
         this.icon = (ImageView)itemView.findViewById(R.id.iv_icon);
         this.playIcon = (ImageView)itemView.findViewById(R.id.iv_play);
         this.nameView = (TextView)itemView.findViewById(R.id.tv_name);
         this.sizeView = (TextView)itemView.findViewById(R.id.tv_size);
         this.selectBox = (ImageCheckBox)itemView.findViewById(R.id.cb_select);
         itemView.setOnClickListener(this);
         this.selectBox.setOnClickListener(new ActionClickListener(this, 1));
      }

      @Override
      public final void onClick(View view) {
         // getBindingAdapterPosition returns -1 while a row is being removed or rebound, so the
         // range check skips such taps. Nothing happens when listener is null.
         int position = this.getBindingAdapterPosition();
         if (ElviFenAdapter.this.listener != null && position >= 0 && position < ElviFenAdapter.this.getItemCount()) {
            FileActionListener actionListener = ElviFenAdapter.this.listener;
            FileInfo fileInfo = ElviFenAdapter.this.displayedFiles.get(position);
            if (position >= 0 && position < ElviFenAdapter.this.getItemCount()) {
               // The dialog gets the FileInfo as a Parcelable under key_file_info and is shown on
               // the listener's activity with the tag CheckFileDialogFragment.
               ElviFenMainActivity.FileInfoDialog fileInfoDialog = new ElviFenMainActivity.FileInfoDialog();
               Bundle bundle = new Bundle();
               bundle.putParcelable("key_file_info", fileInfo);
               fileInfoDialog.setArguments(bundle);
               fileInfoDialog.showDialog(actionListener.activity, "CheckFileDialogFragment");
            }
         }
      }
   }

}
