// Stand-in for the Google Mobile Ads SDK's start-up status: the state, a description and an error code.
package ads_mobile_sdk;

import initialization.InitializationInfo;

public final class InitializationStatus {
    public final InitializationInfo.InitializationState state;
    public final String description;
    public final int errorCode;

    public InitializationStatus(InitializationInfo.InitializationState state, String description, int errorCode) {
        this.state = state;
        this.description = description;
        this.errorCode = errorCode;
    }
}
