/*
 * Accepts an AlbumPhoto whose deleted flag is true, so filtering with it keeps the photos marked
 * deleted; any other type fails the cast.
 */
package fenbevex.task;

import java.util.function.Predicate;

import app.core.ThLogger;
import ora.lib.fenbevex.ui.presenter.FenbeVexRecycleBinPresenter;
import fenbevex.model.AlbumPhoto;

public final class RecycleBinSelectedPredicate implements Predicate<Object> {

    @Override
    public final boolean test(Object obj) {
        ThLogger log = FenbeVexRecycleBinPresenter.LOG;
        return ((AlbumPhoto) obj).deleted;
    }

}
