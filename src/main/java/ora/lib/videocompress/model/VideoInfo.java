/*
 * Holds one video's metadata and the rules a list adapter uses to diff two lists of them. Path,
 * id, size and date added are fixed at construction. Duration, width, height, orientation and the
 * last compression record can be reassigned, and orientation stays 0 until assigned because the
 * constructor does not set it.
 */
package ora.lib.videocompress.model;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.DiffUtil;

import java.io.Serializable;
import java.util.Objects;

import video.compress.data.CompressTaskTimes;

@Keep
public final class VideoInfo implements Serializable
{
    public final String data;
    public final String id;
    public CompressTaskTimes lastCompressedRecord;
    public final long size;
    public final long dateAdded;
    public long duration;
    public int width;
    public int height;
    public int orientation;

    public VideoInfo(String id, String data, long size,
                     long dateAdded, long duration, int width, int height)
    {
        this.id = id;
        this.data = data;
        this.size = size;
        this.dateAdded = dateAdded;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public static final class VideoInfoDiffCallback extends DiffUtil.ItemCallback<VideoInfo>
    {
        @Override
        public final boolean areItemsTheSame(VideoInfo oldItem, VideoInfo newItem)
        {
            // Two items are the same entry when their ids match; Objects.equals also counts two
            // null ids as equal.
            return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public final boolean areContentsTheSame(VideoInfo oldItem, VideoInfo newItem)
        {
            // VideoInfo does not override equals, so contents count as unchanged only when both
            // references are the same object; a new instance with equal fields is rebound.
            return oldItem.equals(newItem);
        }
    }
}
