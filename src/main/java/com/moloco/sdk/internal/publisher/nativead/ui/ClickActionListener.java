/*
 * Routes clicks to one of three handlers chosen by switching, with require holding the object each
 * one needs. Handler 0 runs an optional Function0. Handler 1 maps the preview activity's
 * videoInfos through VideoIdFunction, reads its compress level and starts VideoCompressingActivity
 * for a result. Any other value finds the clicked row of an ItemViewHolder through its adapter and
 * calls one of the holder's two click callbacks.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function0;

import ui.adapter.RecyclerAdapter;

import listitems.ItemViewHolder;

import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

import app.videocompress.ui.VideoIdFunction;

// One class serving several click handlers; "switching" selects which body runs.
public final class ClickActionListener implements View.OnClickListener {
    public final int switching;
    public final Object require;

    public ClickActionListener(Object obj, int i) {
        this.switching = i;
        this.require = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching) {
            case 0:
                Function0 function0 = (Function0) this.require;
                // A null callback turns the click into a no-op instead of a NullPointerException.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                VideoCompressPreviewActivity videoCompressPreviewActivity = (VideoCompressPreviewActivity) this.require;
                List list = (List) videoCompressPreviewActivity.videoInfos.stream().map(new VideoIdFunction()).collect(Collectors.toList());
                // The list and compressLevel are both read at click time, so changes made after
                // this listener was built still apply.
                int i = videoCompressPreviewActivity.compressLevel;
                Intent intent = new Intent(videoCompressPreviewActivity, (Class<?>) VideoCompressingActivity.class);
                // Copying into an ArrayList gives a Serializable argument, which selects the
                // matching putExtra overload; the plain List type from the collector would not.
                intent.putExtra("vca:video_list", new ArrayList(list));
                intent.putExtra("vca:compress_level", i);
                // The result returns to the preview activity's onActivityResult tagged with
                // request code 274.
                videoCompressPreviewActivity.startActivityForResult(intent, 274);
                return;
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.require;
                RecyclerAdapter recyclerAdapter = itemViewHolder.adapter;
                int i2 = itemViewHolder.getItemPosition();
                // A position of -1 marks no valid row, so neither callback runs.
                if (i2 != -1) {
                    // Expansion is read at click time. Expanded groups go to onSelectedClick and
                    // all others to onUnselectedClick.
                    if (recyclerAdapter.isGroupExpanded(recyclerAdapter.getItem(i2))) {
                        itemViewHolder.clickListener.onSelectedClick();
                        return;
                    } else {
                        itemViewHolder.clickListener.onUnselectedClick();
                        return;
                    }
                }
                return;
        }
    }
}
