package photoprivacycontract;

/** The photo privacy presenter's contract. */
public interface GarveVelContract extends GarveVelPresenter {
}
