package licensemodel;

/**
 * One licence check: which app packages to ask about, how, and from which screen.
 */
public final class LicenseRequest {
    public String source;
    public LicenseMode mode;
    public boolean alwaysCheck;
    public boolean checkEnabled;
    public boolean checkByAdidAndFirebaseId;
    public String packageName;
    public String[] otherPackageNames;
}
