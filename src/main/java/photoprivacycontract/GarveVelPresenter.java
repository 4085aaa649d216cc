package photoprivacycontract;

import java.util.ArrayList;

import mvp.AppView;

/** What the photo privacy screen asks of its presenter. */
public interface GarveVelPresenter extends AppView {
    /** Finds the photos that carry a location. */
    void loadPhotos();

    /** Removes the location from the photos (PhotoItem), then lists the rest again. */
    void cleanPhotos(ArrayList photoItems);
}
