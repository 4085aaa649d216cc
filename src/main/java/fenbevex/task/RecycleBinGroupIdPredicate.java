/*
 * Matches a PhotoAlbum whose getGroupId equals the groupId given to the constructor; any object
 * that is not a PhotoAlbum throws ClassCastException at the cast.
 */
package fenbevex.task;

import java.util.function.Predicate;

import app.core.ThLogger;
import ora.lib.fenbevex.ui.presenter.FenbeVexRecycleBinPresenter;
import fenbevex.model.PhotoAlbum;

public final class RecycleBinGroupIdPredicate implements Predicate {
    public final long groupId;

    public RecycleBinGroupIdPredicate(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public final boolean test(Object obj) {
        ThLogger log = FenbeVexRecycleBinPresenter.LOG;
        return ((PhotoAlbum) obj).getGroupId() == this.groupId;
    }

}
