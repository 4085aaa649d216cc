/*
 * Accepts an AlbumPhoto when its deleted flag is true; an object of any other type fails the cast.
 */
package fenbevex.task;

import java.util.function.Predicate;

import app.core.ThLogger;
import ora.lib.fenbevex.ui.presenter.FenbeVexOperationPresenter;
import fenbevex.model.AlbumPhoto;

public final class OperationSelectedPredicate implements Predicate<Object> {

    @Override
    public final boolean test(Object obj) {
        ThLogger log = FenbeVexOperationPresenter.LOG;
        return ((AlbumPhoto) obj).deleted;
    }

}
