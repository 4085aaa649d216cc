package fenbevex.task;

import fenbevex.model.AlbumPhoto;
import ora.lib.fenbevex.ui.presenter.FenbeVexRecycleBinPresenter;

/** Saves one photo taken back out of the swipe cleaner's recycle bin (already flagged as kept). */
public final class RestorePhotoRunnable implements Runnable {
    public final FenbeVexRecycleBinPresenter presenter;
    public final AlbumPhoto photo;

    public RestorePhotoRunnable(FenbeVexRecycleBinPresenter presenter, AlbumPhoto photo) {
        this.presenter = presenter;
        this.photo = photo;
    }

    @Override
    public void run() {
        presenter.albumManager.updatePhoto(photo);
    }
}
