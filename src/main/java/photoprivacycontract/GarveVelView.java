package photoprivacycontract;

import java.util.List;

import mvpview.BaseView;
import photoprivacymodel.PhotoSection;

/** The photo privacy screen as its presenter drives it. */
public interface GarveVelView extends BaseView {
    void showProgressDialog();

    void dismissProgressDialog();

    /** The photos with a location, by month; null or empty when there are none. */
    void showLocations(List<PhotoSection> photoSections);

    void showRemoveResult(int total, int success);
}
