/*
 * Accepts a PhotoAlbum exactly when its group id equals the groupId fixed at construction; an
 * object of any other type fails the cast and throws.
 */
package fenbevex.task;

import java.util.function.Predicate;

import app.core.ThLogger;
import ora.lib.fenbevex.ui.presenter.FenbeVexOperationPresenter;
import fenbevex.model.PhotoAlbum;

public final class OperationGroupIdPredicate implements Predicate {
    public final long groupId;

    public OperationGroupIdPredicate(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public final boolean test(Object obj) {
        ThLogger log = FenbeVexOperationPresenter.LOG;
        return ((PhotoAlbum) obj).getGroupId() == this.groupId;
    }

}
