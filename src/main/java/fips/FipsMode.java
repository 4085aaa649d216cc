package fips;

/** Whether an algorithm may be used under the app's FIPS setting (never FIPS-only; see {@link FipsUtil}). */
public final class FipsMode {
    private FipsMode() {
    }

    public enum FipsAlgorithm {
        ALGORITHM_NOT_FIPS,
        ALGORITHM_REQUIRES_BORINGCRYPTO;

        public boolean isSupported() {
            return FipsUtil.AlgorithmCompatibility.valueOf(name()).isCompatible();
        }
    }
}
