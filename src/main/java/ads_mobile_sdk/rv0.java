package ads_mobile_sdk;

/** Receives the response of a DataSource request. */
public interface rv0 {
}
