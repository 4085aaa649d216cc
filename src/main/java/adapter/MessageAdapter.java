/*
 * Lists one summary row per JunkCategory, using the category's type as the row's view type so
 * onCreateViewHolder and onBindViewHolder pick matching layouts and holder classes. Every row
 * shows a title and a formatted total size. Video and image rows add up to four Glide thumbnails,
 * voice, audio and document rows add a file count, and the other-junk row adds a clean button
 * handled by CleanButtonClickListener. Tapping any other row with a positive total stores its
 * category in DeepLinkRouter and opens WhatsAppCleanerJunkMessageActivity. The messages list is
 * assigned from outside and may be null, which shows no rows.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import common.utils.DeepLinkRouter;
import util.FileSizeFormatter;
import app.core.ThLogger;
import junkmodel.JunkCategory;
import logutil.LogHelper;
import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity.JunkItemListener;
import ora.lib.whatsappcleaner.ui.view.ImageFrameLayout;
import business.JunkFileScanner;

public final class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Row type codes; JunkCategory.type is compared against these directly, both for view types
     * and for titles.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_AUDIO = 4;
    public static final int TYPE_DOCUMENT = 5;
    public static final int TYPE_OTHER_JUNK = 6;
    /**
     * Host screen. It supplies the Context for resources and Glide, the presenter that
     * CleanButtonClickListener calls, and the activity that row taps start from.
     */
    public final WhatsAppCleanerMainActivity activity;
    /**
     * Acts only as an on/off switch here: while it is null, row taps and clean-button taps are
     * ignored.
     */
    public JunkItemListener listener;
    /**
     * Rows in display order. The list is assigned directly, so whoever replaces it has to notify
     * the adapter; null reports zero items.
     */
    public ArrayList<JunkCategory> messages;

    static {
        // Read only for the logger class's initialization side effect.
        String tag = ThLogger.androidTag;
    }

    public MessageAdapter(WhatsAppCleanerMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the four thumbnail frames from the first four files, hides frames past the file count,
     * and shows a play icon on each frame for video rows. With more than four files, the fourth
     * frame also shows a mask and a size_plus label carrying the overflow count. For example,
     * seven files show frames 1 to 4 with a count of 3, while exactly four files show no label.
     */
    public void bindImageFrames(int type, ArrayList<FileInfo> files, MediaViewHolder viewHolder) {
        int count = files.size();
        Context context = activity;

        if (count >= 1) {
            RequestBuilder request = Glide.with(activity).load(files.get(0).path).centerCrop();

            ImageFrameLayout imageFrameLayout = viewHolder.imageFrame1;
            request.into(imageFrameLayout.getImageView());
            imageFrameLayout.setVisibility(View.VISIBLE);
            imageFrameLayout.setPlayIconVisible(type == TYPE_VIDEO);
        } else {
            viewHolder.imageFrame1.setVisibility(View.GONE);
        }

        if (count >= 2) {
            RequestBuilder request = Glide.with(activity).load(files.get(1).path).centerCrop();

            ImageFrameLayout imageFrameLayout = viewHolder.imageFrame2;
            request.into(imageFrameLayout.getImageView());
            imageFrameLayout.setVisibility(View.VISIBLE);
            imageFrameLayout.setPlayIconVisible(type == TYPE_VIDEO);
        } else {
            viewHolder.imageFrame2.setVisibility(View.GONE);
        }

        if (count >= 3) {
            RequestBuilder request = Glide.with(activity).load(files.get(2).path).centerCrop();

            ImageFrameLayout imageFrameLayout = viewHolder.imageFrame3;
            request.into(imageFrameLayout.getImageView());
            imageFrameLayout.setVisibility(View.VISIBLE);
            imageFrameLayout.setPlayIconVisible(type == TYPE_VIDEO);
        } else {
            viewHolder.imageFrame3.setVisibility(View.GONE);
        }

        if (count >= 4) {
            RequestBuilder request = Glide.with(activity).load(files.get(3).path).centerCrop();

            ImageFrameLayout imageFrameLayout = viewHolder.imageFrame4;
            request.into(imageFrameLayout.getImageView());
            imageFrameLayout.setPlayIconVisible(type == TYPE_VIDEO);
            imageFrameLayout.setVisibility(View.VISIBLE);

            // The overflow overlay is reset when it is not needed, because holders are recycled
            // between rows.
            if (count > 4) {
                imageFrameLayout.sizeText.setVisibility(View.VISIBLE);
                imageFrameLayout.maskView.setVisibility(View.VISIBLE);
                imageFrameLayout.sizeText.setText(
                        context.getString(R.string.size_plus, count - 4));
            } else {
                imageFrameLayout.sizeText.setVisibility(View.GONE);
                imageFrameLayout.maskView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.imageFrame4.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (messages == null) {
            return 0;
        }

        return messages.size();
    }

    /**
     * Assumes messages is non-null whenever RecyclerView asks, which holds because getItemCount
     * returns 0 for null.
     */
    @Override
    public int getItemViewType(int position) {
        return messages.get(position).type;
    }

    /**
     * Binds the parts shared by all rows, then the type-specific ones. The casts in the second
     * switch rely on onCreateViewHolder creating MediaViewHolder for video and image,
     * OtherMessageViewHolder for voice, audio and document, and JunkMessageViewHolder for other
     * junk.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseMessageViewHolder holder = (BaseMessageViewHolder) viewHolder;
        int itemViewType = getItemViewType(position);
        JunkCategory messageInfo = messages.get(position);
        ArrayList<FileInfo> files = messageInfo.items;
        long totalSize = messageInfo.totalSize;
        Context context = activity;
        // Size text and arrow use the primary color only when the category has something to clean;
        // a zero total uses the secondary text color.
        int color = totalSize > 0 ? ContextCompat.getColor(context, antivirus.security.clean.master.battery.ora.R.color.colorPrimary) :
                ContextCompat.getColor(context, R.color.text_sub);
        holder.sizeView.setTextColor(color);
        // The arrow tint is skipped for the other-junk row.
        if (itemViewType != TYPE_OTHER_JUNK) {
            holder.arrowView.setColorFilter(color);
        }
        holder.sizeView.setText(FileSizeFormatter.formatSize(1, totalSize));
        ThLogger logger = JunkFileScanner.LOG;
        int titleRes;
        // Unknown type codes fall back to the unknown title and get no type-specific binding
        // below.
        switch (messageInfo.type) {
            case TYPE_VIDEO:
                titleRes = R.string.text_title_video_message;
                break;
            case TYPE_IMAGE:
                titleRes = R.string.text_title_image_message;
                break;
            case TYPE_VOICE:
                titleRes = R.string.text_title_voice_message;
                break;
            case TYPE_AUDIO:
                titleRes = R.string.text_title_audio_message;
                break;
            case TYPE_DOCUMENT:
                titleRes = R.string.text_title_document_message;
                break;
            case TYPE_OTHER_JUNK:
                titleRes = R.string.text_title_junk_message;
                break;
            default:
                titleRes = R.string.unknown;
                break;
        }
        holder.titleView.setText(titleRes);
        switch (itemViewType) {
            case TYPE_VIDEO: {
                MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                View container = mediaViewHolder.container;
                TextView detailsText = mediaViewHolder.detailsText;

                mediaViewHolder.iconView.setImageResource(
                        R.drawable.ic_vector_whatsapp_video_msg);
                // An empty category hides the thumbnail container and shows the no-videos text
                // instead; the image case below does the same.
                if (!files.isEmpty()) {
                    bindImageFrames(itemViewType, files, mediaViewHolder);
                    container.setVisibility(View.VISIBLE);
                    detailsText.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.GONE);
                    detailsText.setVisibility(View.VISIBLE);
                    detailsText.setText(
                            R.string.desc_no_video_messages_found);
                }
                break;
            }

            case TYPE_IMAGE: {
                MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                View container = mediaViewHolder.container;
                TextView detailsText = mediaViewHolder.detailsText;

                mediaViewHolder.iconView.setImageResource(
                        R.drawable.ic_vector_whatsapp_image_msg);
                if (!files.isEmpty()) {
                    bindImageFrames(itemViewType, files, mediaViewHolder);
                    container.setVisibility(View.VISIBLE);
                    detailsText.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.GONE);
                    detailsText.setVisibility(View.VISIBLE);
                    detailsText.setText(
                            R.string.desc_no_image_messages_found);
                }
                break;
            }

            case TYPE_VOICE: {
                OtherMessageViewHolder otherMessageViewHolder = (OtherMessageViewHolder) holder;
                // The found text takes the file count and is parsed as HTML. The empty case uses
                // the plain string as is.
                CharSequence detailsString = !files.isEmpty() ? Html.fromHtml(context
                        .getString(R.string.desc_voice_messages_found,
                                files.size()
                        )) : context.getString(R.string.desc_no_voice_messages_found);
                otherMessageViewHolder.iconView.setImageResource(
                        R.drawable.ic_vector_whatsapp_voice_msg);
                otherMessageViewHolder.detailsText.setText(detailsString);
                otherMessageViewHolder.divider.setVisibility(View.VISIBLE);
                break;
            }

            case TYPE_AUDIO: {
                OtherMessageViewHolder otherMessageViewHolder = (OtherMessageViewHolder) holder;
                CharSequence detailsString = !files.isEmpty() ? Html.fromHtml(context
                        .getString(R.string.desc_audio_messages_found,
                                files.size()
                        )) : context.getString(R.string.desc_no_audio_messages_found);
                otherMessageViewHolder.iconView.setImageResource(
                        R.drawable.ic_vector_whatsapp_audio_msg);
                otherMessageViewHolder.detailsText.setText(detailsString);
                otherMessageViewHolder.divider.setVisibility(View.VISIBLE);
                break;
            }

            case TYPE_DOCUMENT: {
                OtherMessageViewHolder otherMessageViewHolder = (OtherMessageViewHolder) holder;
                CharSequence detailsString = !files.isEmpty() ? Html.fromHtml(context
                        .getString(R.string.desc_documents_found,
                                files.size()
                        )) : context.getString(R.string.desc_no_documents_found);
                otherMessageViewHolder.iconView.setImageResource(
                        R.drawable.ic_vector_whatsapp_document_msg);
                otherMessageViewHolder.detailsText.setText(detailsString);
                otherMessageViewHolder.divider.setVisibility(View.VISIBLE);
                break;
            }

            case TYPE_OTHER_JUNK: {
                JunkMessageViewHolder junkMessageViewHolder = (JunkMessageViewHolder) holder;
                TextView detailsText = junkMessageViewHolder.detailsText;
                View cleanButton = junkMessageViewHolder.cleanButton;
                junkMessageViewHolder.iconView.setImageResource(
                        R.drawable.ic_vector_whatsapp_junkfile_msg);
                // The clean button appears only when there is junk to remove; with a zero total
                // the row only says that nothing was found.
                if (totalSize > 0) {
                    cleanButton.setVisibility(View.VISIBLE);
                    detailsText.setText(R.string.desc_whatsapp_junk_files_result);
                } else {
                    cleanButton.setVisibility(View.GONE);
                    detailsText.setText(R.string.desc_no_whatsapp_junk_files_found);
                }
                break;
            }
        }
    }

    /**
     * Maps each view type to a layout and holder class. Voice, audio, document and any
     * unrecognized type share the other-message layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_VIDEO:
            case TYPE_IMAGE: {
                View view = com.google.android.material.datepicker.c_2.b(parent,
                        R.layout.list_item_image_video_msg, parent, false);
                MediaViewHolder viewHolder = new MediaViewHolder(view);
                // MediaViewHolder fields are assigned here rather than in its constructor, which
                // is why they are not final.
                viewHolder.container = view.findViewById(R.id.v_container);
                viewHolder.imageFrame1 = view.findViewById(R.id.fl_image1);
                viewHolder.imageFrame2 = view.findViewById(R.id.fl_image2);
                viewHolder.imageFrame3 = view.findViewById(R.id.fl_image3);
                viewHolder.imageFrame4 = view.findViewById(R.id.fl_image4);

                ArrayList<ImageFrameLayout> imageFrameLayouts = new ArrayList<>(4);
                imageFrameLayouts.add(viewHolder.imageFrame1);
                imageFrameLayouts.add(viewHolder.imageFrame2);
                imageFrameLayouts.add(viewHolder.imageFrame3);
                imageFrameLayouts.add(viewHolder.imageFrame4);

                return viewHolder;
            }

            case TYPE_VOICE:
            case TYPE_AUDIO:
            case TYPE_DOCUMENT: {
                View view = com.google.android.material.datepicker.c_2.b(parent,
                        R.layout.list_item_other_msg, parent, false);
                return new OtherMessageViewHolder(view);
            }

            case TYPE_OTHER_JUNK: {
                View view = com.google.android.material.datepicker.c_2.b(parent,
                        R.layout.list_item_junk_files_msg, parent, false);
                return new JunkMessageViewHolder(view);
            }
        }

        View view = com.google.android.material.datepicker.c_2.b(parent,
                R.layout.list_item_other_msg, parent, false);
        return new OtherMessageViewHolder(view);
    }

    /**
     * Common row holder: it finds the shared views and makes the whole row clickable.
     */
    public class BaseMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView arrowView;
        public final ImageView iconView;
        public final TextView sizeView;
        public final TextView titleView;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            sizeView = itemView.findViewById(R.id.tv_size);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            itemView.setOnClickListener(this);
        }

        /**
         * Opens the detail screen for the tapped category. Nothing happens without a listener, for
         * a holder that is no longer bound, for a category with no size, or for the other-junk
         * row, whose action is its clean button.
         */
        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }

            JunkCategory junkCategory = messages.get(position);
            LogHelper.log("==> onItemClicked ", position, WhatsAppCleanerMainActivity.LOGGER);
            if (junkCategory.totalSize <= 0L || junkCategory.type == TYPE_OTHER_JUNK) {
                return;
            }

            Activity hostActivity = activity;
            ThLogger logger = WhatsAppCleanerJunkMessageActivity.LOGGER;
            // The category travels through DeepLinkRouter under this key rather than as an Intent
            // extra, and it is stored before the screen is started.
            DeepLinkRouter.getInstance().put(junkCategory, "waj://junk_item");
            hostActivity.startActivity(new Intent(hostActivity, WhatsAppCleanerJunkMessageActivity.class));
        }
    }

    /**
     * Holder for rows with a details line and a divider: voice, audio and document rows. It is
     * also the base of the media and junk holders.
     */
    public class OtherMessageViewHolder extends BaseMessageViewHolder {
        public final TextView detailsText;
        public final View divider;

        public OtherMessageViewHolder(View itemView) {
            super(itemView);
            detailsText = itemView.findViewById(R.id.tv_details);
            divider = itemView.findViewById(R.id.v_divider);
        }
    }

    /**
     * Holder for video and image rows. Its container and four frames are filled in by
     * onCreateViewHolder.
     */
    public final class MediaViewHolder extends OtherMessageViewHolder {
        public View container;
        public ImageFrameLayout imageFrame1;
        public ImageFrameLayout imageFrame2;
        public ImageFrameLayout imageFrame3;
        public ImageFrameLayout imageFrame4;

        public MediaViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the other-junk row. Its clean-button listener keeps this holder and looks up the
     * bound position at click time, so a recycled holder acts on whichever row it currently shows.
     */
    public final class JunkMessageViewHolder extends OtherMessageViewHolder {
        public final Button cleanButton;

        public JunkMessageViewHolder(View itemView) {
            super(itemView);
            cleanButton = itemView.findViewById(R.id.btn_clean);
            cleanButton.setOnClickListener(new CleanButtonClickListener(this));
        }
    }
}
