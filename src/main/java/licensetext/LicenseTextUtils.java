package licensetext;

import android.content.Context;

import antivirus.security.clean.master.battery.ora.R;

import license.LicenseDuration;
import license.LicensePrice;
import license.LicenseSku;

/** The texts the upgrade screens show for a licence's period, price, claim and details. */
public final class LicenseTextUtils {
    private LicenseTextUtils() {
    }

    /** "3 month(s)", "1 year(s)", or "Lifetime"; empty for no duration. */
    public static String getDurationLabel(Context context, LicenseDuration duration) {
        if (duration == null) {
            return "";
        }
        switch (duration.unit) {
            case DAY:
                return context.getString(R.string.license_unit_day, duration.count);
            case WEEK:
                return context.getString(R.string.license_unit_week, duration.count);
            case MONTH:
                return context.getString(R.string.license_unit_month, duration.count);
            case YEAR:
                return context.getString(R.string.license_unit_year, duration.count);
            default:
                return context.getString(R.string.license_lifetime);
        }
    }

    /** "$4.99 / 1 month(s)"; a lifetime or unknown period gives the price alone. */
    public static String formatPrice(Context context, LicenseDuration duration, String price) {
        if (duration == null || duration.unit == LicenseDuration.DurationUnit.LIFETIME) {
            return price;
        }
        return context.getString(R.string.license_price_per_period, price, getDurationLabel(context, duration));
    }

    public static String formatPeriodPrice(Context context, LicenseDuration duration, String price) {
        return formatPrice(context, duration, price);
    }

    public static String formatPricePerDuration(Context context, LicenseDuration duration, String price) {
        return formatPrice(context, duration, price);
    }

    /** The introductory price of the first cycles ("$0.99 for the first 1 month(s)"), or null. */
    public static String getFirstCycleDiscountDescription(Context context, LicenseSku sku) {
        if (sku == null || sku.introPrice == null || sku.introDuration == null) {
            return null;
        }
        LicenseDuration cycles = new LicenseDuration(sku.introDuration.unit,
                sku.introDuration.count * Math.max(1, sku.introCycleCount));
        return context.getString(R.string.license_first_cycle_discount, sku.introPrice.formattedPrice,
                getDurationLabel(context, cycles));
    }

    /** The line under the purchase button: what the user pays and when. */
    public static String getClaimText(Context context, LicenseSku sku) {
        if (sku == null) {
            return null;
        }
        LicensePrice price = sku.getPrice();
        if (!sku.isSubscription()) {
            return context.getString(R.string.license_claim_lifetime);
        }
        String periodPrice = formatPrice(context, sku.getDuration(), price == null ? "" : price.formattedPrice);
        if (sku.isFreeTrialSupported()) {
            return context.getString(R.string.license_claim_trial, sku.getFreeTrialDays(), periodPrice);
        }
        return context.getString(R.string.license_claim_subscription, periodPrice);
    }

    /** The terms shown under the options. */
    public static String getDetailsText(Context context, LicenseSku sku) {
        if (sku == null) {
            return null;
        }
        return context.getString(sku.isSubscription() ? R.string.license_details_subscription
                : R.string.license_details_lifetime);
    }

    /** The small hint under a sale price; same as the claim. */
    public static String getSubHint(Context context, LicenseSku sku) {
        return getClaimText(context, sku);
    }

    /** "Save 35% today" for a discounted sku, else null. */
    public static String getOfferFullTips(Context context, LicenseSku sku) {
        if (sku == null || !sku.hasDiscount() || sku.discount >= 1.0) {
            return null;
        }
        return context.getString(R.string.license_offer_full_tips, (int) Math.round(sku.discount * 100.0));
    }
}
