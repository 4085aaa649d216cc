/*
 * Holds the outcome of preparing a native ad's assets: four maps keyed by integer id, plus a list
 * of failed assets, with lookups by id and equality by value. The constructor stores the five
 * collections as given and builds a lazy merge of the four maps through PreparedAssetsThunk body
 * 0. findDataText and findImageUri box the id and read the b field of the stored entry.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreparedNativeAssets {

    /**
     * findDataText reads these values as b_2.a_2 and looks them up with boxed Integer keys, so
     * keys of any other type never match.
     */
    @NotNull
    public final LinkedHashMap data;

    /**
     * findImageUri reads these values as b_2.b_3, again looked up by boxed Integer id.
     */
    @NotNull
    public final LinkedHashMap images;

    @NotNull
    public final ArrayList failedAssets;

    @NotNull
    public final LinkedHashMap titles;

    @NotNull
    public final LinkedHashMap videos;

    public PreparedNativeAssets(@NotNull LinkedHashMap data, @NotNull LinkedHashMap images, @NotNull LinkedHashMap titles, @NotNull LinkedHashMap videos, @NotNull ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        // Lazy merge of all asset maps; the returned holder is not kept.
        LazyKt.lazy(new PreparedAssetsThunk(this, 0));
    }

    @Nullable
    public final String findDataText(int i) {
        // Gives null when the id has no entry, so callers cannot tell an absent asset from an
        // entry whose b is null.
        b_2.a_2 textAsset = (b_2.a_2) this.data.get(Integer.valueOf(i));
        if (textAsset != null) {
            return textAsset.b;
        }
        return null;
    }

    @Nullable
    public final Uri findImageUri(int i) {
        b_2.b_3 imageAsset = (b_2.b_3) this.images.get(Integer.valueOf(i));
        if (imageAsset != null) {
            return imageAsset.b;
        }
        return null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedNativeAssets)) {
            return false;
        }
        PreparedNativeAssets preparedNativeAssets = (PreparedNativeAssets) obj;
        // All five collections take part, so two instances that differ only in failedAssets are
        // unequal; hashCode must keep covering the same fields.
        return this.data.equals(preparedNativeAssets.data) && this.images.equals(preparedNativeAssets.images) && this.titles.equals(preparedNativeAssets.titles) && this.videos.equals(preparedNativeAssets.videos) && this.failedAssets.equals(preparedNativeAssets.failedAssets);
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes in the order equals uses, with multiplier 31 and silent int
        // overflow. With hashes data 1, images 2, titles 3, videos 4 and failedAssets 5:
        // 1*31+2=33, 33*31+3=1026, 1026*31+4=31810, 31810*31+5=986115. The collections are
        // mutable, so changing their contents changes the hash.
        return this.failedAssets.hashCode() + ((this.videos.hashCode() + ((this.titles.hashCode() + ((this.images.hashCode() + (this.data.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "PreparedNativeAssets(data=" + this.data + ", images=" + this.images + ", titles=" + this.titles + ", videos=" + this.videos + ", failedAssets=" + this.failedAssets + ")";
    }
}
