/*
 * Immutable pair of two byte counts with value-based equality, hashing and text form.
 */
package com.moloco.sdk.internal.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @property availableBytes: 存储的可用 bytes 总数
 * @property totalBytes: 存储的总 bytes 总数
 */
public final class StorageInfo {
    public final long availableBytes;
    public final long totalBytes;
    public StorageInfo(long availableBytes, long totalBytes) {
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }
    /**
     * Equal only to another StorageInfo whose two counts both match; the class is final, so no
     * subclass can take part.
     */
    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof StorageInfo)) return false;
        if (this.availableBytes != ((StorageInfo) other).availableBytes) return false;
        if (this.totalBytes != ((StorageInfo) other).totalBytes) return false;
        return true;
    }
    /**
     * Combines the counts as hash(available) * 31 + hash(total) in int arithmetic, which wraps on
     * overflow; for available 1 and total 2 this gives 1 * 31 + 2 = 33.
     */
    @Override
    public int hashCode() {
        var hash = 0;
        hash += Long.hashCode(this.availableBytes);
        hash *= 31;
        hash += Long.hashCode(this.totalBytes);
        return hash;
    }
    @NotNull
    @Override
    public String toString() {
        return "StorageInfo(availableBytes=" + this.availableBytes + ", totalBytes=" + this.totalBytes + ')';
    }
}
