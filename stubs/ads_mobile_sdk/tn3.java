// Stand-in for the Google Mobile Ads SDK's internal protobuf field types (shrunk name): only the kinds its map fields use.
package ads_mobile_sdk;

import app.util2.JavaType;

public enum tn3 implements JavaType {
    STRING,
    MESSAGE
}
