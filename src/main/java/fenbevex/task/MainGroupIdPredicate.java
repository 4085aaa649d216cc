/*
 * Predicate that is true for a PhotoAlbum whose getGroupId equals the stored groupId; passing any
 * non-PhotoAlbum object throws ClassCastException.
 */
package fenbevex.task;

import java.util.function.Predicate;

import app.core.ThLogger;
import ora.lib.fenbevex.ui.presenter.FenbeVexMainPresenter;
import fenbevex.model.PhotoAlbum;

public final class MainGroupIdPredicate implements Predicate {
    public final long groupId;

    public MainGroupIdPredicate(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public final boolean test(Object obj) {
        ThLogger log = FenbeVexMainPresenter.LOG;
        return ((PhotoAlbum) obj).getGroupId() == this.groupId;
    }

}
