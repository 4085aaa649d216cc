package com.facebook.internal;

import java.io.File;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import app.core.ThLogger;
import app.mireria.task.CleanJunkTask;
import model.JunkItem;

/**
 * The app's own runnable (a shrinker put it in this package; it is not Facebook SDK code): kind 2
 * deletes the files of one junk type for CleanJunkTask, adding the freed bytes to the shared
 * counter and reporting the running total.
 */
public final class l implements Runnable {
    private static final ThLogger log = new ThLogger(l.class.getSimpleName());

    public final Object target;
    public final Object items;
    public final Object counter;
    public final int kind;

    public l(Object target, Object items, Object counter, int kind) {
        this.target = target;
        this.items = items;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        CleanJunkTask task = (CleanJunkTask) target;
        Set<JunkItem> junkItems = (Set<JunkItem>) items;
        AtomicLong totalDeletedSize = (AtomicLong) counter;
        for (JunkItem item : junkItems) {
            if (task.isCancelled()) {
                return;
            }
            for (String path : item.paths) {
                long deleted = delete(new File(path));
                if (deleted > 0) {
                    task.resultListener.postProgress(totalDeletedSize.addAndGet(deleted));
                }
            }
        }
    }

    /** Deletes a file, or a folder with everything in it; returns the bytes of the files deleted. */
    public static long delete(File file) {
        long deleted = 0;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleted += delete(child);
                }
            }
            if (!file.delete()) {
                log.debug("Fail to delete folder " + file);
            }
            return deleted;
        }
        long length = file.length();
        if (file.delete()) {
            deleted = length;
        } else if (file.exists()) {
            log.debug("Fail to delete file " + file);
        }
        return deleted;
    }
}
