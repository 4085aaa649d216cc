package license;

import java.text.DecimalFormat;
import java.util.Currency;

/** A price in one currency, as Play gave it (amount in units, e.g. 4.99), with its shown text. */
public final class LicensePrice {
    public final String currencyCode;
    public final double amount;
    /** The price as shown: currency symbol then the amount with two decimals, e.g. "$4.99". */
    public final String formattedPrice;
    /** The shown price, under the name some screens read. */
    public final String priceText;
    /** The shown price, under the name some screens read. */
    public final String priceValue;

    public LicensePrice(String currencyCode, double amount) {
        this.currencyCode = currencyCode;
        this.amount = amount;
        this.formattedPrice = getCurrencySymbol() + new DecimalFormat("0.00").format(amount);
        this.priceText = formattedPrice;
        this.priceValue = formattedPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /** The currency's symbol, or its code when the code is not a known ISO 4217 one. */
    public String getCurrencySymbol() {
        try {
            return Currency.getInstance(currencyCode).getSymbol();
        } catch (RuntimeException e) {
            return currencyCode == null ? "" : currencyCode;
        }
    }

    @Override
    public String toString() {
        return "LicensePrice{" + currencyCode + " " + amount + "}";
    }
}
