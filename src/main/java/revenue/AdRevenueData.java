package revenue;

/**
 * One paid ad impression as reported by the mediation SDK: who served it, for which unit and
 * scene, and how much it earned (revenue in currency units, precision as the SDK names it).
 */
public final class AdRevenueData {
    public String mediation;
    public String reportFrom;
    public String adUnitId;
    public String adUnitFormat;
    /** "Interstitial", "Rewarded", "Native", "Banner", "AppOpen"... */
    public String adType;
    public String currency;
    public double revenue;
    public String country;
    public String precision;
    public String networkName;
    public String networkPlacementId;
    public String scene;
    public String impressionId;

    public AdRevenueData() {
    }

    public AdRevenueData(String mediation, String reportFrom, String adUnitId, String adUnitFormat, String adType,
            String currency, double revenue, String precision, String networkName, String networkPlacementId,
            String scene, String impressionId) {
        this.mediation = mediation;
        this.reportFrom = reportFrom;
        this.adUnitId = adUnitId;
        this.adUnitFormat = adUnitFormat;
        this.adType = adType;
        this.currency = currency;
        this.revenue = revenue;
        this.precision = precision;
        this.networkName = networkName;
        this.networkPlacementId = networkPlacementId;
        this.scene = scene;
        this.impressionId = impressionId;
    }
}
