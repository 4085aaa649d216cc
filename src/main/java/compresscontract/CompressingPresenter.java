package compresscontract;

/** The photo compressing presenter: the screen's presenter contract. */
public interface CompressingPresenter extends r90.CompressingView {
}
