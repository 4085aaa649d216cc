package fips;

/**
 * FIPS mode of the app's crypto: it never runs in FIPS-only mode, so every algorithm is allowed.
 */
public final class FipsUtil {
    private FipsUtil() {
    }

    /** Whether only FIPS-validated algorithms may be used. */
    public static boolean useOnlyFips() {
        return false;
    }

    /** Whether the FIPS-validated BoringSSL provider is present. */
    public static boolean fipsModuleAvailable() {
        return false;
    }

    public enum AlgorithmCompatibility {
        ALGORITHM_NOT_FIPS,
        ALGORITHM_REQUIRES_BORINGCRYPTO;

        public boolean isCompatible() {
            if (this == ALGORITHM_NOT_FIPS) {
                return !useOnlyFips();
            }
            return !useOnlyFips() || fipsModuleAvailable();
        }
    }

    /** The same check as {@link AlgorithmCompatibility}. */
    public enum Compatibility {
        ALGORITHM_NOT_FIPS,
        ALGORITHM_REQUIRES_BORINGCRYPTO;

        public boolean isCompatible() {
            return AlgorithmCompatibility.valueOf(name()).isCompatible();
        }
    }
}
