package ads_mobile_sdk;

/** A fresh, empty SDK work object that app.util2.ObjectFactory hands out on each get(). */
public final class t3_2 {
}
