// Stand-in for the Moloco SDK's internal ErrorReportingService: SDK error reporter.
package com.moloco.sdk.internal.error;

public interface ErrorReportingService {
}
