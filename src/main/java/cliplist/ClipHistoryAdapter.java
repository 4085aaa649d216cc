/*
 * Binds the clipContents list, as the caller assigns it, to rows inflated from
 * list_item_clip_content. Each bind reads the clip at its position, formats its timestamp with
 * PathUtils, and attaches two listeners that hold that clip. A row tap opens
 * ClipboardManagerContentActivity with the clip. The more button shows an ActionHandler popup
 * anchored on the button, and ClipContentActionHandler is the listener for its entries. Both
 * listeners do nothing while activity is null.
 */
package cliplist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import actionmenu.ActionHandler;
import antivirus.security.clean.master.battery.ora.R;
import fileutil.PathUtils;
import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.clipboardmanager.ui.activity.ClipContentActionHandler;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;

/**
 * The clipboard history list: each row shows a clip's text and time. A tap opens the clip's detail
 * screen; the more button offers "use" (id 0) and "delete" (id 1).
 */
public final class ClipHistoryAdapter extends RecyclerView.Adapter<ClipHistoryAdapter.ClipViewHolder> {
    /**
     * Used to start screens and read strings. Until it is set, taps on rows and on the more button
     * are ignored.
     */
    public ClipboardManagerActivity activity;
    public Object listener;
    /**
     * A null list is shown as no rows (see getItemCount).
     */
    public ArrayList<ClipContent> clipContents;

    /**
     * Keeps the text, time and more views of a row, so binding does not search the layout each
     * time.
     */
    public static final class ClipViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;
        public final TextView timeView;
        public final View moreView;

        public ClipViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            moreView = itemView.findViewById(R.id.iv_more);
        }
    }

    @Override
    public ClipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_clip_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ClipViewHolder holder, int position) {
        // Final so both listeners act on the clip this row showed when it was bound; a later
        // rebind replaces the listeners.
        final ClipContent clip = clipContents.get(position);
        holder.contentView.setText(clip.text);
        holder.timeView.setText(PathUtils.formatDateTime(holder.itemView.getContext(), clip.timestamp));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, ClipboardManagerContentActivity.class);
                // The detail screen finds the clip under the key "clip_board_content".
                intent.putExtra("clip_board_content", clip);
                activity.startActivity(intent);
            }
        });
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                ActionHandler handler = new ActionHandler(activity, v);
                // Entries are added in display order, with ids 0 and 1 telling them apart.
                handler.items.add(new ActionHandler.ActionEvent(0, activity.getString(R.string.copy)));
                handler.items.add(new ActionHandler.ActionEvent(1, activity.getString(R.string.delete)));
                handler.listener = new ClipContentActionHandler(activity, clip);
                handler.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return clipContents == null ? 0 : clipContents.size();
    }
}
