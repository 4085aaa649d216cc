package r90;

/** The photo compressing screen: receives the run's start, progress and end. */
public interface CompressingListener extends compresscontract.CompressingView {
}
