// Stand-in for the Trustlook cloud-scan SDK's Region (which cloud the client talks to).
package com.trustlook.sdk.data;

public enum d_2 {
    INTL,
    CHN,
    BAIDU
}
