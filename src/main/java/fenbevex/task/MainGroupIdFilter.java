/*
 * Matches a PhotoAlbum whose group id equals the one given at construction; any other object type
 * fails the cast with ClassCastException.
 */
package fenbevex.task;

import java.util.function.Predicate;

import app.core.ThLogger;
import ora.lib.fenbevex.ui.presenter.FenbeVexMainPresenter;
import fenbevex.model.PhotoAlbum;

public final class MainGroupIdFilter implements Predicate {
    public final long groupId;

    public MainGroupIdFilter(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public final boolean test(Object obj) {
        ThLogger log = FenbeVexMainPresenter.LOG;
        return ((PhotoAlbum) obj).getGroupId() == this.groupId;
    }

}
