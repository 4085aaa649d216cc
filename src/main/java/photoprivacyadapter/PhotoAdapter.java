package photoprivacyadapter;

import app.garvevel.adapter.GarveVelAdapter;

/** The photo privacy screen's grid adapter (see GarveVelAdapter). */
public class PhotoAdapter extends GarveVelAdapter {
}
