// Stand-in for the Moloco SDK's MolocoAdError: a failed ad of one ad unit with its error type.
package com.moloco.sdk.publisher;

public class MolocoAdError {
    private final String adUnitId;
    private final ErrorType errorType;

    public MolocoAdError(String adUnitId, ErrorType errorType) {
        this.adUnitId = adUnitId;
        this.errorType = errorType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "MolocoAdError(adUnitId=" + adUnitId + ", errorType=" + errorType + ")";
    }

    public enum ErrorType {
        UNKNOWN_ERROR(1000, "Unknown error"),
        SDK_INIT_ERROR(1001, "SDK is not initialized"),
        AD_LOAD_FAILED(2000, "Ad failed to load"),
        AD_SHOW_ERROR(3000, "Ad failed to show");

        private final int errorCode;
        private final String description;

        ErrorType(int errorCode, String description) {
            this.errorCode = errorCode;
            this.description = description;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getDescription() {
            return description;
        }
    }
}
