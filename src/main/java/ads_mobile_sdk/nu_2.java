package ads_mobile_sdk;

/** Why a full-screen ad was closed. */
public enum nu_2 {
    UNKNOWN,
    USER,
    CUSTOM
}
