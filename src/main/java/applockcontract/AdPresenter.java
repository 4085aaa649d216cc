package applockcontract;

/** The set-up screen's presenter contract, under the name its presenter implements. */
public interface AdPresenter extends InitAppPresenter {
}
