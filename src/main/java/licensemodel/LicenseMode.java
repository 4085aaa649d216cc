package licensemodel;

/**
 * How a licence check identifies the user; the main screen checks anonymously.
 */
public enum LicenseMode {
    ANONYMOUS
}
